package ru.zenvenix.feature.bonus_program.main.data.response.referral

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Блок пригласи друга
 *
 * [title] - заголовок секции
 * [rules] - правила на типовом блоке
 * [friendsBlock] - раздел "Промокоды пользователя"
 */
@Keep
data class ReferralInviteFriendsBlockResponse(
    @JsonFieldName("title")
    val title: String?,
    @JsonFieldName("rulesBlock")
    val rules: ReferralInviteFriendsRulesBlockResponse?,
    @JsonFieldName("friendsBlock")
    val friendsBlock: ReferralFriendsBlockResponse?,
)
