package ru.zenvenix.feature.bonus_program.main.data.response.referral

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Пользовательский промокод
 *
 * [title] - заголовок промокода
 * [promocode] - промокод
 * [url] - ссылка
 */
@Keep
data class ReferralFriendsPromocodeResponse(
    @JsonFieldName("title")
    val title: String?,
    @JsonFieldName("promocode")
    val promocode: String?,
    @JsonFieldName("url")
    val url: String?,
)
