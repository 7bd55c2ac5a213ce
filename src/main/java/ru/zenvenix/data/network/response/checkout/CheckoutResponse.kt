/*
 * Gson model of a checkout reply, holding the orders it returned; the list may be null.
 */
package ru.zenvenix.data.network.response.checkout

import androidx.annotation.Keep
import ru.zenvenix.data.network.response.orders.OrderResponse
import com.google.gson.annotations.SerializedName

@Keep
data class CheckoutResponse(
    @SerializedName("orders")
    val orders: List<OrderResponse>?
)
