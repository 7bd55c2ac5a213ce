package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import md.b_2

/**
 * Both title and value are nullable; readers must handle either being null.
 */
@Keep
data class TotalsDiscountResponse(
    @field:b_2("title") val title: String?,
    @field:b_2("value") val value: Double?
)
