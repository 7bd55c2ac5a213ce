package ru.zenvenix.data.network.response.profile

import androidx.annotation.Keep
import serialization.JsonFieldName

/**
 * All three fields are nullable; JSON keys come from the annotations.
 */
@Keep
data class UserReferralResponse(
    @field:JsonFieldName("promocode") val promocode: String?,
    @field:JsonFieldName("title") val title: String?,
    @field:JsonFieldName("shareText") val shareText: String?
)
