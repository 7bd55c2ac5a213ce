/*
 * Top-level home-screen JSON response that Gson fills with the header, FenneLio, active orders,
 * selection and promo blocks, and an authorization flag.
 */
package ru.zenvenix.data.network.response.home_screen

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.zenvenix.data.network.response.home_screen.api.HomeHeaderResponse
import ru.zenvenix.data.network.response.home_screen.api.ProductSelectionBlockResponse
import ru.zenvenix.data.network.response.home_screen.api.PromoBlockApi
import ru.zenvenix.data.network.response.orders.MyOrdersResponse

/**
 * headerData reads the key "header" and promoBlockApis reads "promoBlocks"; because isAuthorized
 * is a nullable Boolean, an absent key gives null, not false.
 */
@Keep
data class HomeScreenResponse(
    @field:SerializedName("header")
    val headerData: HomeHeaderResponse?,
    @field:SerializedName("fenneLio")
    val fenneLio: FenneLioResponse?,

    @field:SerializedName("activeOrders")
    val activeOrders: MyOrdersResponse?,

    @field:SerializedName("productSelectionBlocks")
    val productSelectionBlocks: List<ProductSelectionBlockResponse>?,

    @field:SerializedName("promoBlocks")
    val promoBlockApis: List<PromoBlockApi>?,

    @field:SerializedName("isAuthorized")
    val isAuthorized: Boolean?,
)
