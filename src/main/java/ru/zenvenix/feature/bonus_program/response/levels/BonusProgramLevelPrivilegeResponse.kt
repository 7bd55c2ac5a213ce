/*
 * Holds one level privilege parsed from JSON: an HTML text and a boolean icon flag, both nullable.
 */
package ru.zenvenix.feature.bonus_program.response.levels

import androidx.annotation.Keep
import json.JsonFieldName

@Keep
class BonusProgramLevelPrivilegeResponse(
    // Текст с информацией
    @JsonFieldName("textHTML") val textHTML: String?,
    // Иконка
    @JsonFieldName("icon") val icon: Boolean?,
)
