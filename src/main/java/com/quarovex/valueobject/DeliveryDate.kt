/*
 * Groups one delivery date with its list of time slots, read from JSON entries; converting it to a
 * string gives only the date text.
 */
package com.quarovex.valueobject

import com.google.gson.annotations.SerializedName
import json.JsonListElement

@JsonListElement(name = "timeslots")
data class DeliveryDate(
        @SerializedName("date")
        val deliveryDate: String,
        
        @SerializedName("times")
        val deliveryTimes: List<DeliveryTime>,
) {
    override fun toString(): String {
        return deliveryDate
    }
}
