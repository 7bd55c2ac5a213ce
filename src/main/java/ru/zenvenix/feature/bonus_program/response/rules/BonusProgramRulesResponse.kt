/*
 * Holds the bonus program rules as a nullable list of FAQ entries parsed from the JSON key rules.
 */
package ru.zenvenix.feature.bonus_program.response.rules

import androidx.annotation.Keep
import json.JsonFieldName
import ru.zenvenix.data.network.response.common.FAQResponse

@Keep
data class BonusProgramRulesResponse(
    // Список с правилами
    @JsonFieldName("rules") val rules: List<FAQResponse>?
)
