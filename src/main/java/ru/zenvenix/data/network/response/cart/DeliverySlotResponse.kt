/*
 * Same JSON shape as DeliverySlot, but the slots list is parsed into TimeSlotResponse elements.
 */
package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeliverySlotResponse(
    @SerializedName("date")
    val date: String?,
    @SerializedName("slots")
    val timeSlots: List<TimeSlotResponse>?,
)
