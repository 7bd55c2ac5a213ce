package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import md.b_2

/**
 * All three amounts are nullable, so readers must handle null for each.
 */
@Keep
data class TotalPriceResponse(
    @field:b_2("price") val price: Double?,
    @field:b_2("crossed") val crossed: Double?,
    @field:b_2("delivery") val delivery: Double?
)
