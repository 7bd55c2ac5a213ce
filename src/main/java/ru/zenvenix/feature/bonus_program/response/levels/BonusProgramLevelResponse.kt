/*
 * Describes one loyalty level parsed from JSON, with image, title and text, plus a nullable list
 * of privilege entries read from the key privileges.
 */
package ru.zenvenix.feature.bonus_program.response.levels

import androidx.annotation.Keep
import json.JsonFieldName

@Keep
class BonusProgramLevelResponse(
    // Картинка
    @JsonFieldName("image") val image: String?,
    // Заголовок
    @JsonFieldName("title") val title: String?,
    @JsonFieldName("text") val text: String?,
    @JsonFieldName("privileges") val privileges: List<BonusProgramLevelPrivilegeResponse>?
)
