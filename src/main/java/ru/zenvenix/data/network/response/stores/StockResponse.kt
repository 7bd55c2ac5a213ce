package ru.zenvenix.data.network.response.stores

import androidx.annotation.Keep
import md.b_2

/**
 * availableToday is a nullable count; upon-request stock is a separate nullable object.
 */
@Keep
data class StockResponse(
    @b_2("availableToday") val availableToday: Int?,
    @b_2("availableUponRequest") val availableUponRequest: AvailableUponRequest?,
)
