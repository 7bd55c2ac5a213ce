package ru.zenvenix.feature.bonus_program.response.common

import androidx.annotation.Keep

import md.JsonFieldName

// Блок информации о прогресс-баре до перехода на следующий уровень лояльности
@Keep
data class BonusProgramProgressBarResponse(
    @JsonFieldName("from") val from: Double?,
    @JsonFieldName("to") val to: Double?,
    @JsonFieldName("currentPercent") val currentPercent: Float?,
    @JsonFieldName("lineActiveColor") val lineActiveColor: String?,
    @JsonFieldName("lineInactiveColor") val lineInactiveColor: String?,
    @JsonFieldName("textColor") val textColor: String?,
    @JsonFieldName("isLastLoyaltyLevel") val isLastLoyaltyLevel: Boolean?
)
