package ru.zenvenix.data.network.response.bonus_program.main.card

import androidx.annotation.Keep
import e9.b_2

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
