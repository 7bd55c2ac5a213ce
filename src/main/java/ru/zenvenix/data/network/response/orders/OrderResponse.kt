/*
 * Holds one order as Gson parses it from JSON, with nested delivery, payment, status details and
 * totals objects and a list of items.
 */
package ru.zenvenix.data.network.response.orders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.zenvenix.data.network.response.cart.TotalsResponse
import ru.zenvenix.data.network.response.common.ProductResponse

@Keep
data class OrderResponse(
    @SerializedName("createdAt")
    val createdAt: String?,

    @SerializedName("delivery")
    val delivery: OrderDeliveryResponse?,

    @SerializedName("items")
    val items: List<ProductResponse>?,

    @SerializedName("number")
    val number: String?,

    @SerializedName("orderId")
    val orderId: String?,

    @SerializedName("payment")
    val payment: OrderPaymentResponse?,

    @SerializedName("statusDetails")
    val statusDetails: OrderStatusDetailsResponse?,

    @SerializedName("totals")
    val totals: TotalsResponse?,
)
