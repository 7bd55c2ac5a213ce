/*
 * Groups an order check by store: an amount, an optional amount_crossed value, availability
 * details, the store and its product list. Only amount_crossed is declared nullable.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName
import com.quarovex.valueobject.Store
import json.JsonListElement

@JsonListElement(name = "list")
class OrderCheckStoreDto(
    @SerializedName("amount") val amount: Double,
    @SerializedName("amount_crossed") val amountCrossed: Double?,
    @SerializedName("availability") val availability: OrderCheckAvailabilityDto,
    @SerializedName("store") val store: Store,
    @SerializedName("items") val items: List<ProductDto>,
)
