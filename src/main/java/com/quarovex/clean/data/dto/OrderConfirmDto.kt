/*
 * Carries an order confirmation read from JSON: a delivery type key, reservation info, total,
 * payment type, erecipe message, store, delivery address, client and orders.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName
import com.quarovex.valueobject.DeliveryAddress
import com.quarovex.valueobject.Order
import com.quarovex.valueobject.PaymentType
import com.quarovex.valueobject.Store

/**
 * Only paymentType and erecipeMessage are var, so only they can be reassigned after parsing. Of
 * all the properties, only user and orders are declared non-null.
 */
data class OrderConfirmDto(
    @SerializedName("delivery_type_key")
    val deliveryTypeKey: String?,
    @SerializedName("reservation_info")
    val reservationInfo: String?,
    @SerializedName("total_amount")
    val totalAmount: Double?,
    @SerializedName("payment_type")
    var paymentType: PaymentType?,
    @SerializedName("erecipe_message")
    var erecipeMessage: String?,
    @SerializedName("store")
    val store: Store?,
    @SerializedName("delivery")
    val delivery: DeliveryAddress?,
    @SerializedName("user")
    val user: ClientOrderDto,
    @SerializedName("orders")
    val orders: List<Order>,
)
