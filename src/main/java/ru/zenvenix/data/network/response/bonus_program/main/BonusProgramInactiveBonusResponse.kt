package ru.zenvenix.data.network.response.bonus_program.main

import androidx.annotation.Keep
import e9.b_2

/**
 * availableFrom stays a raw string; no date parsing happens here.
 */
@Keep
data class BonusProgramInactiveBonusResponse(
    @b_2("count") val count: Double?,
    @b_2("availableFrom") val availableFrom: String?,
)
