/*
 * Carries optional icon, image and description strings, each read under the JSON key named in its
 * annotation.
 */
package ru.zenvenix.feature.bonus_program.main.data.response

import androidx.annotation.Keep
import json.JsonFieldName

@Keep
data class BonusProgramFenneLioResponse(
    @field:JsonFieldName("icon")
    val icon: String?,
    @field:JsonFieldName("image")
    val image: String?,
    @field:JsonFieldName("descriptionHTML")
    val descriptionHTML: String?,
)
