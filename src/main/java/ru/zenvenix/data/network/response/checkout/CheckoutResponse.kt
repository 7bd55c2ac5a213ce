package ru.zenvenix.data.network.response.checkout

import androidx.annotation.Keep
import ru.zenvenix.data.network.response.orders.OrderResponse
import serialization.JsonFieldName

/**
 * Null orders means the key was absent, distinct from an empty list.
 */
@Keep
data class CheckoutResponse(
    @JsonFieldName("orders")
    val orders: List<OrderResponse>?
)
