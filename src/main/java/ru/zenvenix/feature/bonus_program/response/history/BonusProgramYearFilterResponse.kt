package ru.zenvenix.feature.bonus_program.response.history

import androidx.annotation.Keep
import md.b_2

/**
 * One year entry; both fields are non-null, unlike the enclosing response.
 */
@Keep
data class BonusProgramYearFilterResponse(
    @b_2("value") val value: Int,
    @b_2("selected") val selected: Boolean
)
