package ru.zenvenix.feature.bonus_program.main.data.response.card

import androidx.annotation.Keep
import md.b_2

@Keep
data class BonusProgramCardKopiballaResponse(
    @b_2("dateLabelText")
    val dateLabelText: String?,
    @b_2("dateText")
    val dateText: String?,
    @b_2("icon")
    val icon: String?,
    @b_2("image")
    val image: String?,
    @b_2("labelColor")
    val labelColor: String?,
    @b_2("text")
    val text: String?,
    @b_2("textWithCheckMark")
    val textWithCheckMark: String?,
)
