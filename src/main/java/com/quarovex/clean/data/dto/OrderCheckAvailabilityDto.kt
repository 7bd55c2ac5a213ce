/*
 * Holds availability for an order check: display text and color, flags for all items overall and
 * today, and a quantity beside an available quantity.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName

data class OrderCheckAvailabilityDto(
    @SerializedName("text") val text: String,
    @SerializedName("color") val color: String,
    @SerializedName("has_all_items") val hasAllItems: Boolean,
    @SerializedName("has_all_items_today") val hasAllItemsToday: Boolean,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("available_quantity") val availableQuantity: Int,
)
