package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import md.b_2

/**
 * Every field is nullable; a null discounts list is distinct from an empty one.
 */
@Keep
data class TotalsResponse(
    @field:b_2("totalProductsCount") val totalProductsCount: Int?,
    @field:b_2("discounts") val discounts: List<TotalsDiscountResponse>?,
    @field:b_2("totalBonuses") val totalBonuses: Double?,
    @field:b_2("totalPrice") val totalPrice: TotalPriceResponse?
)
