/*
 * Describes one inactive bonus: its amount as a nullable Double and an availability string.
 */
package ru.zenvenix.feature.bonus_program.main.data.response

import androidx.annotation.Keep
import json.JsonFieldName

@Keep
data class BonusProgramInactiveBonusResponse(
    @field:JsonFieldName("count")
    val count: Double?,
    @field:JsonFieldName("availableFrom")
    val availableFrom: String?,
)
