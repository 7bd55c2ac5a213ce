package ru.zenvenix.feature.bonus_program.main.data.response.card

import androidx.annotation.Keep
import md.b_2

/**
 * Property names differ from their strings: text is tagged "labelText" and textWithCheckMark is
 * tagged "title".
 */
@Keep
data class BonusProgramCardLubimchikResponse(
    @b_2("description")
    val description: String?,
    @b_2("icon")
    val icon: String?,
    @b_2("image")
    val image: String?,
    @b_2("labelColor")
    val labelColor: String?,
    @b_2("labelText")
    val text: String?,
    @b_2("title")
    val textWithCheckMark: String?,
)
