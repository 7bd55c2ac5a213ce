package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Same JSON shape as DeliverySlot, but its elements are TimeSlotResponse, not TimeSlot.
 */
@Keep
data class DeliverySlotResponse(
    @JsonFieldName("date")
    val date: String?,
    @JsonFieldName("slots")
    val timeSlots: List<TimeSlotResponse>?,
)
