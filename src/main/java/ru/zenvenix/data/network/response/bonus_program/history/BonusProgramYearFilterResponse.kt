/*
 * One entry of the history's "years" list: a year value and whether it is selected.
 */
package ru.zenvenix.data.network.response.bonus_program.history

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BonusProgramYearFilterResponse(
    @SerializedName("value") val value: Int,
    @SerializedName("selected") val selected: Boolean
)
