/*
 * Carries loyalty header data as Gson reads it: barcode info, number, card image and colour
 * strings, plus nested bonuses, a list of labels and a promo object.
 */
package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.zenvenix.data.network.response.promo.BonusProgramPromoResponse

/**
 * Every field is nullable, so each nested part may be null and must be checked before it is
 * mapped.
 */
@Keep
data class HomeHeaderLoyaltyResponse(
    @SerializedName("barcodeInfo") val barcodeInfo: String?,
    @SerializedName("number") val number: String?,
    @SerializedName("cardImage") val cardImage: String?,
    @SerializedName("chevronIconColor") val chevronIconColor: String?,             // Цвет шеврона
    @SerializedName("textColor") val textColor: String?,                           // Цвет текста
    @SerializedName("iconColor") val iconColor: String?,
    @SerializedName("bonuses") val bonuses: HomeBonusesResponse?,
    @SerializedName("labels") val labels: List<BonusProgramLabelResponse>?,
    @SerializedName("promo") val promo: BonusProgramPromoResponse?
)
