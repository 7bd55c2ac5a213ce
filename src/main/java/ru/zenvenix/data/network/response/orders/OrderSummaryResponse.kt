/*
 * Holds a shorter order record, read from the statusDetails key into status; orderId here is an
 * Int, unlike the String in OrderResponse.
 */
package ru.zenvenix.data.network.response.orders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderSummaryResponse(
    @SerializedName("address")
    val address: String?,

    @SerializedName("cost")
    val cost: Double?,

    @SerializedName("number")
    val number: String?,

    @SerializedName("orderId")
    val orderId: Int?,

    @SerializedName("statusDetails")
    val status: OrderStatusDetailsResponse?
)
