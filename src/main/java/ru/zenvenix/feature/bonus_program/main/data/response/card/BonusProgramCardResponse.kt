package ru.zenvenix.feature.bonus_program.main.data.response.card

import md.a_2
import ru.zenvenix.data.network.response.home_screen.api.PromoTypeResponse

/**
 * Unlike the sibling responses, these fields carry no b_2 strings, and data may be null.
 */
@a_2(BonusProgramCardConverter::class)
data class BonusProgramCardResponse(
    val type: PromoTypeResponse,
    val data: BonusProgramCardDataResponse?,
)
