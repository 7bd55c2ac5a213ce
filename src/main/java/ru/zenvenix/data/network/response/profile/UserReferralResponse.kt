/*
 * Carries the nested referral promocode, title and share text from the profile JSON, each
 * nullable.
 */
package ru.zenvenix.data.network.response.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserReferralResponse(
    @field:SerializedName("promocode") val promocode: String?,
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("shareText") val shareText: String?
)
