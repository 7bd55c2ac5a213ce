package ru.zenvenix.feature.bonus_program.main.data.response.referral

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Скидка пользователя
 *
 * [discountPercent] - процент скидки
 * [title] - наименование скидки
 * [activity] - информация об активности скидки
 */
@Keep
data class ReferralDiscountResponse(
    @JsonFieldName("discountPercent")
    val discountPercent: String?,
    @JsonFieldName("title")
    val title: String?,
    @JsonFieldName("activity")
    val activity: ReferralDiscountActivityResponse?,
)
