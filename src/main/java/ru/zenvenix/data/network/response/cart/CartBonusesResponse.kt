package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import md.b_2

/**
 * Amounts are Double, so sums can carry binary rounding error.
 */
@Keep
data class CartBonusesResponse(
    @b_2("balance")
    val balance: Double?,
    @b_2("canWriteOff")
    val canWriteOff: Double?,
    @b_2("writeOff")
    val writeOff: Boolean?,
)
