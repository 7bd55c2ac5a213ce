package ru.zenvenix.feature.bonus_program.main.data.response.card

import com.google.gson.annotations.JsonAdapter
import ru.zenvenix.data.network.response.home_screen.api.PromoTypeResponse

/**
 * Unlike the sibling responses, these fields carry no SerializedName strings, and data may be null.
 */
@JsonAdapter(BonusProgramCardConverter::class)
data class BonusProgramCardResponse(
    val type: PromoTypeResponse,
    val data: BonusProgramCardDataResponse?,
)
