/*
 * Pairs an optional store with the delivery types that Gson reads for an order check.
 */
package com.quarovex.valueobject

import com.google.gson.annotations.SerializedName

data class OrderCheck(
    @SerializedName("store")
    val store: Store?,
    @SerializedName("delivery_types")
    val deliveryTypes: List<DeliveryType>
)
