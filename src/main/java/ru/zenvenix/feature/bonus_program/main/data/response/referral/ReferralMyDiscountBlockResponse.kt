package ru.zenvenix.feature.bonus_program.main.data.response.referral

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Блок Моя скидка
 */
@Keep
data class ReferralMyDiscountBlockResponse(
    @JsonFieldName("promocode")
    val promocode: String?,
    @JsonFieldName("promocodeTitle")
    val promocodeTitle: String?,
    @JsonFieldName("subTitle")
    val subTitle: String?,
    @JsonFieldName("title")
    val title: String?,
    @JsonFieldName("url")
    val url: String?,
    @JsonFieldName("discounts")
    val discounts: List<ReferralDiscountResponse>?,
)
