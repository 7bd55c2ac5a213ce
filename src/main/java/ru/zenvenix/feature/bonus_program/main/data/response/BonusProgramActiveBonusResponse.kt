/*
 * Holds one active bonus entry: its amount as a nullable Double and an expiry string.
 */
package ru.zenvenix.feature.bonus_program.main.data.response

import androidx.annotation.Keep
import json.JsonFieldName

@Keep
data class BonusProgramActiveBonusResponse(
    @field:JsonFieldName("count")
    val count: Double?,
    @field:JsonFieldName("expire")
    val expire: String?,
)
