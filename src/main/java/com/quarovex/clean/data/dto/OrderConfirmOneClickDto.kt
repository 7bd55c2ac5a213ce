/*
 * Holds the one-click order confirmation data, which Gson maps between snake_case JSON keys and
 * Kotlin properties through SerializedName, combining store, delivery, user and order details.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName
import com.quarovex.valueobject.DeliveryAddress
import com.quarovex.valueobject.Order
import com.quarovex.valueobject.Store

/**
 * Only user and orders are non-nullable; paymentType and erecipeMessage are var, so they can be
 * reassigned after construction.
 */
data class OrderConfirmOneClickDto(
    @SerializedName("delivery_type_key") val deliveryTypeKey: String?,
    @SerializedName("reservation_info") val reservationInfo: String?,
    @SerializedName("total_amount") val totalAmount: Double?,
    @SerializedName("payment_type") var paymentType: String?,
    @SerializedName("erecipe_message") var erecipeMessage: String?,
    @SerializedName("store") val store: Store?,
    @SerializedName("delivery") val delivery: DeliveryAddress?,
    @SerializedName("user") val user: ClientOrderDto,
    @SerializedName("orders") val orders: List<Order>,
)
