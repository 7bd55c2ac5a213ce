/*
 * Groups the bonus balance, one active bonus entry and a list of inactive entries, along with
 * three colour strings.
 */
package ru.zenvenix.feature.bonus_program.main.data.response

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Every property is nullable, including the list, so callers must check each one before use.
 */
@Keep
data class BonusProgramBonusesResponse(
    @field:JsonFieldName("balance")
    val balance: Double?,
    @field:JsonFieldName("active")
    val active: BonusProgramActiveBonusResponse?,
    @field:JsonFieldName("inactive")
    val inactive: List<BonusProgramInactiveBonusResponse>?,
    @field:JsonFieldName("activeBgColor")
    val activeBgColor: String?,
    @field:JsonFieldName("titleTextColor")
    val titleTextColor: String?,
    @field:JsonFieldName("chevronIconColor")
    val chevronIconColor: String?,
)
