package ru.zenvenix.feature.bonus_program.response.common

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

// Блок информации о прогресс-баре до перехода на следующий уровень лояльности
@Keep
data class BonusProgramProgressBarResponse(
    @SerializedName("from") val from: Double?,
    @SerializedName("to") val to: Double?,
    @SerializedName("currentPercent") val currentPercent: Float?,
    @SerializedName("lineActiveColor") val lineActiveColor: String?,
    @SerializedName("lineInactiveColor") val lineInactiveColor: String?,
    @SerializedName("textColor") val textColor: String?,
    @SerializedName("isLastLoyaltyLevel") val isLastLoyaltyLevel: Boolean?
)
