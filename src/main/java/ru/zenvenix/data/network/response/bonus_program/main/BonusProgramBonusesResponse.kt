package ru.zenvenix.data.network.response.bonus_program.main

import androidx.annotation.Keep
import e9.b_2

/**
 * Active is a single entry while inactive is a list; colours stay unvalidated strings.
 */
@Keep
data class BonusProgramBonusesResponse(
    @b_2("balance") val balance: Double?,
    @b_2("active") val active: BonusProgramActiveBonusResponse?,
    @b_2("inactive") val inactive: List<BonusProgramInactiveBonusResponse>?,
    @b_2("activeBgColor") val activeBgColor: String?,
    @b_2("titleTextColor") val titleTextColor: String?,
    @b_2("chevronIconColor") val chevronIconColor: String?,
)
