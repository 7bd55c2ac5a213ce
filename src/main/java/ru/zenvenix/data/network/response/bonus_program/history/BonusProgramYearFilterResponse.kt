package ru.zenvenix.data.network.response.bonus_program.history

import androidx.annotation.Keep
import e9.b_2

/**
 * Both fields are non-null, unlike the nullable years list that holds these entries.
 */
@Keep
data class BonusProgramYearFilterResponse(
    @b_2("value") val value: Int,
    @b_2("selected") val selected: Boolean
)
