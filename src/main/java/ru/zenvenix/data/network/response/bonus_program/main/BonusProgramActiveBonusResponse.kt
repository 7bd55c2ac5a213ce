package ru.zenvenix.data.network.response.bonus_program.main

import androidx.annotation.Keep
import e9.b_2

/**
 * Count is a Double, so fractional amounts pass through; expire stays text.
 */
@Keep
data class BonusProgramActiveBonusResponse(
    @b_2("count") val count: Double?,
    @b_2("expire") val expire: String?,
)
