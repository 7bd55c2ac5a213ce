package ru.zenvenix.data.network.response.bonus_program.main

import androidx.annotation.Keep
import e9.b_2
import ru.zenvenix.data.network.response.bonus_program.main.card.BonusProgramCardResponse

/**
 * Top-level payload; every field is nullable, so callers check each section for null.
 */
@Keep
data class BonusProgramMainResponse(
    @b_2("backgroundColor") val backgroundColor: String?,
    @b_2("bonuses") val bonuses: BonusProgramBonusesResponse?,
    @b_2("barcodeInfo") val barcodeInfo: String?,
    @b_2("number") val number: String?,
    @b_2("cards") val cards: List<BonusProgramCardResponse>?,
)
