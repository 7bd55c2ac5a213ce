package ru.zenvenix.feature.bonus_program.main.data.response.referral

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Промокоды пользователя
 *
 * [title] - заголовок блока со списком промокодов
 * [subtitle] - дополнительное описание списка промокодов
 * [promocodes] - список промокодов
 */
@Keep
data class ReferralFriendsBlockResponse(
    @JsonFieldName("title")
    val title: String?,
    @JsonFieldName("subTitle")
    val subtitle: String?,
    @JsonFieldName("promocodes")
    val promocodes: List<ReferralFriendsPromocodeResponse>?,
)
