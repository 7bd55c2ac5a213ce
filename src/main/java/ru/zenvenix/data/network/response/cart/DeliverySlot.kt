package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * JSON key "slots" maps to timeSlots. Date stays a raw string here.
 */
@Keep
data class DeliverySlot(
    @JsonFieldName("date")
    val date: String?,
    @JsonFieldName("slots")
    val timeSlots: List<TimeSlot>?,
)
