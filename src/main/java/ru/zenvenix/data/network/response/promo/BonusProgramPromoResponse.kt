package ru.zenvenix.data.network.response.promo

import md.a_2

import ru.zenvenix.data.network.response.home_screen.api.PromoTypeResponse
import ru.zenvenix.data.network.response.promo.kopiballa.BonusProgramPromoDataResponse

/**
 * The converter named here picks the class of data from type.
 */
@a_2(BonusProgramPromoConverter::class)
internal data class BonusProgramPromoResponse(
    val type: PromoTypeResponse,
    val data: BonusProgramPromoDataResponse
)
