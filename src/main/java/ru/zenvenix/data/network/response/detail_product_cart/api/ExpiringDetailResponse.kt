package ru.zenvenix.data.network.response.detail_product_cart.api

import androidx.annotation.Keep
import md.b_2

/**
 * expiring stays a raw string here, and every field may be null.
 */
@Keep
data class ExpiringDetailResponse(
    @b_2("discountPercent")
    val discountPercent: Int?,
    @b_2("expiring")
    val expiring: String?,
    @b_2("price")
    val price: Double?,
    @b_2("priceId")
    val priceId: String?,
    @b_2("storeCount")
    val storeCount: Int?,
)
