/*
 * Root of the main bonus program payload: it nests the bonuses block and the card list beside a
 * background color, barcode info and a number, all as Gson reads them.
 */
package ru.zenvenix.data.network.response.bonus_program.main

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.zenvenix.data.network.response.bonus_program.main.card.BonusProgramCardResponse

@Keep
data class BonusProgramMainResponse(
    @SerializedName("backgroundColor") val backgroundColor: String?,
    @SerializedName("bonuses") val bonuses: BonusProgramBonusesResponse?,
    @SerializedName("barcodeInfo") val barcodeInfo: String?,
    @SerializedName("number") val number: String?,
    @SerializedName("cards") val cards: List<BonusProgramCardResponse>?,
)
