/*
 * Price block with base and crossed amounts, discount percent, price id and a nullable list of
 * ExpiringDetailResponse entries, each of which may also be null.
 */
package ru.zenvenix.data.network.response.detail_product_cart.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PriceDetailResponse(
    @SerializedName("base")
    val base: Double?,
    @SerializedName("crossed")
    val crossed: Double?,
    @SerializedName("discountPercent")
    val discountPercent: Int?,
    @SerializedName("expiring")
    val expiring: List<ExpiringDetailResponse?>?,
    @SerializedName("priceId")
    val priceId: String?,
)
