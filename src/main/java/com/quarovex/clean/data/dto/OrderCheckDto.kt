/*
 * Holds an order check result: an optional store, a list of delivery types declared non-null, and
 * an optional address, last delivery info and receipt flag.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName
import com.quarovex.valueobject.Store

data class OrderCheckDto(
    @SerializedName("store") val store: Store?,
    @SerializedName("delivery_types") val deliveryTypes: List<DeliveryTypeDto>,
    @SerializedName("delivery_address") val deliveryAddress: String?,
    @SerializedName("last_delivery_info") val lastDeliveryInfo: LastDeliveryAddressDto?,
    @SerializedName("receipt") val receipt: Boolean?,
)
