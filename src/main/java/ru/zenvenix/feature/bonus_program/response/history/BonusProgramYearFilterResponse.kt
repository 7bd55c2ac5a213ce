/*
 * One year option in the history filter; selected flags whether that year is active.
 */
package ru.zenvenix.feature.bonus_program.response.history

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BonusProgramYearFilterResponse(
    @SerializedName("value") val value: Int,
    @SerializedName("selected") val selected: Boolean
)
