/*
 * One delivery date with its time slots; the JSON key slots is read into timeSlots as TimeSlot
 * items.
 */
package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeliverySlot(
    @SerializedName("date")
    val date: String?,
    @SerializedName("slots")
    val timeSlots: List<TimeSlot>?,
)
