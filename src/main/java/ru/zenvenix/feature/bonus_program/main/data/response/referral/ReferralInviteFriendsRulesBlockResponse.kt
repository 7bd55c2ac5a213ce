package ru.zenvenix.feature.bonus_program.main.data.response.referral

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Типовой блок с правилами
 *
 * [title] - заголовок секции
 * [rules] - список правил
 */
@Keep
data class ReferralInviteFriendsRulesBlockResponse(
    @JsonFieldName("title")
    val title: String?,
    @JsonFieldName("rules")
    val rules: List<ReferralInviteFriendsRuleResponse>?,
)
