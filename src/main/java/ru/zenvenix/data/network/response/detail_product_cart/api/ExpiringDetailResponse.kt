/*
 * One expiring-price entry with discount percent, expiry string, price, price id and store count;
 * every field is nullable, so an absent key stays null.
 */
package ru.zenvenix.data.network.response.detail_product_cart.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ExpiringDetailResponse(
    @SerializedName("discountPercent")
    val discountPercent: Int?,
    @SerializedName("expiring")
    val expiring: String?,
    @SerializedName("price")
    val price: Double?,
    @SerializedName("priceId")
    val priceId: String?,
    @SerializedName("storeCount")
    val storeCount: Int?,
)
