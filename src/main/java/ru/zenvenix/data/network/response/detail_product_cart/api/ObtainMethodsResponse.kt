package ru.zenvenix.data.network.response.detail_product_cart.api

import androidx.annotation.Keep
import md.b_2
import ru.zenvenix.data.network.response.stores.AvailableUponRequest

/**
 * availableToday is an Int, not a Boolean, and every field may be null.
 */
@Keep
data class ObtainMethodsResponse(
    @b_2("availableToday")
    val availableToday: Int?,
    @b_2("availableUponRequest")
    val availableUponRequest: AvailableUponRequest?,
    @b_2("deliveryPossible")
    val deliveryPossible: Boolean?,
    @b_2("oneClickOnly")
    val oneClickOnly: Boolean?,
)
