/*
 * Maps a cart coupon's label, title and subtitle strings, each null when absent from the JSON.
 */
package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CartCouponResponse(
    @SerializedName("label")
    val label: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
)
