package ru.zenvenix.data.network.response.orders

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * The JSON key statusDetails maps to status. orderId is an Int here but a String in OrderResponse.
 */
@Keep
data class OrderSummaryResponse(
    @JsonFieldName("address")
    val address: String?,

    @JsonFieldName("cost")
    val cost: Double?,

    @JsonFieldName("number")
    val number: String?,

    @JsonFieldName("orderId")
    val orderId: Int?,

    @JsonFieldName("statusDetails")
    val status: OrderStatusDetailsResponse?
)
