/*
 * Top-level bonus program payload that nests the bonus data and a card list in their own response
 * types, beside colour, barcode and number strings.
 */
package ru.zenvenix.feature.bonus_program.main.data.response

import androidx.annotation.Keep
import json.JsonFieldName
import ru.zenvenix.feature.bonus_program.main.data.response.card.BonusProgramCardResponse

@Keep
data class BonusProgramMainResponse(
    @field:JsonFieldName("backgroundColor")
    val backgroundColor: String?,
    @field:JsonFieldName("bonuses")
    val bonuses: BonusProgramBonusesResponse?,
    @field:JsonFieldName("barcodeInfo")
    val barcodeInfo: String?,
    @field:JsonFieldName("number")
    val number: String?,
    @field:JsonFieldName("cards")
    val cards: List<BonusProgramCardResponse>?,
)
