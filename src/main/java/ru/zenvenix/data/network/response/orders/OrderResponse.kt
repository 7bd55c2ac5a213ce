package ru.zenvenix.data.network.response.orders

import androidx.annotation.Keep
import json.JsonFieldName
import ru.zenvenix.data.network.response.cart.TotalsResponse
import ru.zenvenix.data.network.response.common.ProductResponse

@Keep
data class OrderResponse(
    @JsonFieldName("createdAt")
    val createdAt: String?,

    @JsonFieldName("delivery")
    val delivery: OrderDeliveryResponse?,

    @JsonFieldName("items")
    val items: List<ProductResponse>?,

    @JsonFieldName("number")
    val number: String?,

    @JsonFieldName("orderId")
    val orderId: String?,

    @JsonFieldName("payment")
    val payment: OrderPaymentResponse?,

    @JsonFieldName("statusDetails")
    val statusDetails: OrderStatusDetailsResponse?,

    @JsonFieldName("totals")
    val totals: TotalsResponse?,
)
