package ru.zenvenix.data.network.response.home_screen

import androidx.annotation.Keep
import json.JsonFieldName
import ru.zenvenix.data.network.response.home_screen.api.HomeHeaderResponse
import ru.zenvenix.data.network.response.home_screen.api.ProductSelectionBlockResponse
import ru.zenvenix.data.network.response.home_screen.api.PromoBlockApi
import ru.zenvenix.data.network.response.orders.MyOrdersResponse

/**
 * JSON keys, not property names, drive binding: "header" fills headerData and "promoBlocks" fills
 * promoBlockApis. Properties can be renamed, but the keys must stay. A null isAuthorized is
 * distinct from false.
 */
@Keep
data class HomeScreenResponse(
    @field:JsonFieldName("header")
    val headerData: HomeHeaderResponse?,
    @field:JsonFieldName("fenneLio")
    val fenneLio: FenneLioResponse?,

    @field:JsonFieldName("activeOrders")
    val activeOrders: MyOrdersResponse?,

    @field:JsonFieldName("productSelectionBlocks")
    val productSelectionBlocks: List<ProductSelectionBlockResponse>?,

    @field:JsonFieldName("promoBlocks")
    val promoBlockApis: List<PromoBlockApi>?,

    @field:JsonFieldName("isAuthorized")
    val isAuthorized: Boolean?,
)
