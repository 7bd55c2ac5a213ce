package ru.zenvenix.data.network.response.profile

import androidx.annotation.Keep
import md.JsonFieldName
import ru.zenvenix.data.network.response.home_screen.api.BonusProgramLabelResponse
import ru.zenvenix.data.network.response.promo.BonusProgramPromoResponse

/**
 * Every field is nullable, so callers must handle missing bonuses or promo.
 */
@Keep
data class ProfileLoyaltyResponse(
    @JsonFieldName("bonuses") val bonuses: ProfileBonusesResponse?,
    @JsonFieldName("cardImage") val cardImage: String?,
    @JsonFieldName("labels") val labels: List<BonusProgramLabelResponse>?,
    @JsonFieldName("promo") val promo: BonusProgramPromoResponse?,
    @JsonFieldName("level") val level: String?,
    @JsonFieldName("number") val number: String?,
)
