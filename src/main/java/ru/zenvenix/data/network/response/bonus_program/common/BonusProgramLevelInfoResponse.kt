/*
 * Gson model of loyalty level progress: a from/to range as doubles, a float currentPercent, and
 * color strings for the active and inactive line and the text.
 */
package ru.zenvenix.data.network.response.bonus_program.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BonusProgramLevelInfoResponse(
    @SerializedName("from") val from: Double?,
    @SerializedName("to") val to: Double?,
    @SerializedName("currentPercent") val currentPercent: Float?,
    @SerializedName("lineActiveColor") val lineActiveColor: String?,
    @SerializedName("lineInactiveColor") val lineInactiveColor: String?,
    @SerializedName("textColor") val textColor: String?,
)
