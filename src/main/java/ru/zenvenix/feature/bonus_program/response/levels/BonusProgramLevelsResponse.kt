/*
 * Wraps the level list and footnote strings; the JSON key footnotes fills the field named
 * footnote.
 */
package ru.zenvenix.feature.bonus_program.response.levels

import androidx.annotation.Keep
import json.JsonFieldName

@Keep
class BonusProgramLevelsResponse(
    @JsonFieldName("levels") val levels: List<BonusProgramLevelResponse>?,
    @JsonFieldName("footnotes") val footnote: List<String?>?
)
