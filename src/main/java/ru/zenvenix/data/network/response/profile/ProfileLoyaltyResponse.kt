/*
 * Groups the profile's loyalty data (bonuses, card image, labels, promo, level and number),
 * reusing label and promo types from other response packages.
 */
package ru.zenvenix.data.network.response.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.zenvenix.data.network.response.home_screen.api.BonusProgramLabelResponse
import ru.zenvenix.data.network.response.promo.BonusProgramPromoResponse

/**
 * Every field is nullable, so callers must handle a missing balance, labels list or promo.
 */
@Keep
data class ProfileLoyaltyResponse(
    @SerializedName("bonuses") val bonuses: ProfileBonusesResponse?,
    @SerializedName("cardImage") val cardImage: String?,
    @SerializedName("labels") val labels: List<BonusProgramLabelResponse>?,
    @SerializedName("promo") val promo: BonusProgramPromoResponse?,
    @SerializedName("level") val level: String?,
    @SerializedName("number") val number: String?,
)
