package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import json.JsonFieldName
import ru.zenvenix.data.network.response.promo.BonusProgramPromoResponse

/**
 * Colours arrive as plain strings. Every field is nullable, so a header may lack a number,
 * barcode, bonuses, labels or promo.
 */
@Keep
data class HomeHeaderLoyaltyResponse(
    @JsonFieldName("barcodeInfo") val barcodeInfo: String?,
    @JsonFieldName("number") val number: String?,
    @JsonFieldName("cardImage") val cardImage: String?,
    @JsonFieldName("chevronIconColor") val chevronIconColor: String?,             // Цвет шеврона
    @JsonFieldName("textColor") val textColor: String?,                           // Цвет текста
    @JsonFieldName("iconColor") val iconColor: String?,
    @JsonFieldName("bonuses") val bonuses: HomeBonusesResponse?,
    @JsonFieldName("labels") val labels: List<BonusProgramLabelResponse>?,
    @JsonFieldName("promo") val promo: BonusProgramPromoResponse?
)
