package ru.zenvenix.data.network.response.bonus_program.main

import androidx.annotation.Keep
import e9.b_2

/**
 * As a data class, equality and copy work on all three fields.
 */
@Keep
data class BonusProgramFenneLioResponse(
    @b_2("icon") val icon: String?,
    @b_2("image") val image: String?,
    @b_2("descriptionHTML") val descriptionHTML: String?,
)
