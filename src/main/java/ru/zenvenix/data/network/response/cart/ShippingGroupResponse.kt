/*
 * Groups cart products under a shipping code with one delivery date string for the whole group;
 * every field, including the item list, may be null.
 */
package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.zenvenix.data.network.response.common.ProductResponse

@Keep
data class ShippingGroupResponse(
    @SerializedName("code")
    val code: String?,
    @SerializedName("items")
    val items: List<ProductResponse>?,
    @SerializedName("deliveryDate")
    val deliveryDate: String?,
)
