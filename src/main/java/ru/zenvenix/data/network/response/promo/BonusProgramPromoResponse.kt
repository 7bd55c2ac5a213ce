package ru.zenvenix.data.network.response.promo

import com.google.gson.annotations.JsonAdapter

import ru.zenvenix.data.network.response.home_screen.api.PromoTypeResponse
import ru.zenvenix.data.network.response.promo.kopiballa.BonusProgramPromoDataResponse

/**
 * The converter named here picks the class of data from type.
 */
@JsonAdapter(BonusProgramPromoConverter::class)
internal data class BonusProgramPromoResponse(
    val type: PromoTypeResponse,
    val data: BonusProgramPromoDataResponse
)
