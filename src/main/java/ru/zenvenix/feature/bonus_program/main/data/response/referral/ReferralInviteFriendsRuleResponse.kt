package ru.zenvenix.feature.bonus_program.main.data.response.referral

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Правило с информацией о получении скидки
 *
 * [title] - наименование
 * [description] - описание получения бонуса
 */
@Keep
data class ReferralInviteFriendsRuleResponse(
    @JsonFieldName("title")
    val title: String?,
    @JsonFieldName("description")
    val description: String?,
)
