package ru.zenvenix.data.network.response.detail_product_cart.api

import androidx.annotation.Keep
import md.b_2

/**
 * Each expiring entry carries its own price, priceId and discountPercent, separate from these.
 */
@Keep
data class PriceDetailResponse(
    @b_2("base")
    val base: Double?,
    @b_2("crossed")
    val crossed: Double?,
    @b_2("discountPercent")
    val discountPercent: Int?,
    @b_2("expiring")
    val expiring: List<ExpiringDetailResponse?>?,
    @b_2("priceId")
    val priceId: String?,
)
