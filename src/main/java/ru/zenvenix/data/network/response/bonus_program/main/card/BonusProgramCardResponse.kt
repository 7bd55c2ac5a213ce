/*
 * Pairs a promo type with card data, and Gson builds it only through BonusProgramCardConverter
 * instead of its default reflection.
 */
package ru.zenvenix.data.network.response.bonus_program.main.card

import com.google.gson.annotations.JsonAdapter
import ru.zenvenix.data.network.response.home_screen.api.PromoTypeResponse

@JsonAdapter(BonusProgramCardConverter::class)
data class BonusProgramCardResponse(
    val type: PromoTypeResponse?,
    val data: BonusProgramCardDataResponse?
)
