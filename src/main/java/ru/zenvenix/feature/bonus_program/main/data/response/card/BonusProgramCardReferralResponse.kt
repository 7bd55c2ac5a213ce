/*
 * Gson fills three nullable strings from a referral card's JSON object.
 */
package ru.zenvenix.feature.bonus_program.main.data.response.card

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON key title lands in the property card.
 */
@Keep
data class BonusProgramCardReferralResponse(
    @SerializedName("title")
    val card: String?,
    @SerializedName("promocode")
    val promocode: String?,
    @SerializedName("shareText")
    val shareText: String?,
)
