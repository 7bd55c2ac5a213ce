/*
 * Describes a single delivery time slot with its cost and code; converting it to a string gives
 * only the time text.
 */
package com.quarovex.valueobject

import com.google.gson.annotations.SerializedName

class DeliveryTime(
        @SerializedName("time")
        val deliveryTime: String,
        
        @SerializedName("cost")
        val cost: Double,
        
        @SerializedName("code")
        val code: String
        
) {
    override fun toString(): String {
        return deliveryTime
    }
}
