package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import md.b_2

/**
 * Only storeId may be null; every other field must hold a value.
 */
@Keep
data class ShippingMethodDataBody(
    @b_2("deliveryPoints")
    val deliveryPoints: List<DeliveryPointBody>,

    @b_2("regionId")
    val regionId: String,

    @b_2("shippingMethod")
    val shippingMethod: ShippingMethodResponse,

    @b_2("storeId")
    val storeId: String?,
)
