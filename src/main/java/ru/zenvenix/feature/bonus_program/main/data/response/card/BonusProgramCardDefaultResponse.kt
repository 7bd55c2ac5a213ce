/*
 * Card payload inside the Default variant, holding just a nullable image string.
 */
package ru.zenvenix.feature.bonus_program.main.data.response.card

import androidx.annotation.Keep
import md.JsonFieldName

@Keep
data class BonusProgramCardDefaultResponse(
    @JsonFieldName("image")
    val image: String?,
)
