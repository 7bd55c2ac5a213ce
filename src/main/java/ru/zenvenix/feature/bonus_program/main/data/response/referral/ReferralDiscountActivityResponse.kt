package ru.zenvenix.feature.bonus_program.main.data.response.referral

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Информация об активности скидки
 *
 * [isActive] - признак активности
 * [text] - текст
 */
@Keep
data class ReferralDiscountActivityResponse(
    @JsonFieldName("isActive")
    val isActive: Boolean?,
    @JsonFieldName("text")
    val text: String?,
)
