package checkout.delivery

import json.JsonFieldName

/**
 * Unlike CartDeliveryBody, comment, address and both coordinates cannot be null; only entrance,
 * entry code, floor and apartment may.
 */
internal data class TimeSlotSelectionBody(
    @JsonFieldName("comment") val comment: String,
    @JsonFieldName("address") val address: String,
    @JsonFieldName("entrance") val entrance: String?,
    @JsonFieldName("entryCode") val entryCode: String?,
    @JsonFieldName("floor") val floor: String?,
    @JsonFieldName("apartment") val apartment: String?,
    @JsonFieldName("latitude") val latitude: Double,
    @JsonFieldName("longitude") val longitude: Double,
    @JsonFieldName("timeslot") val timeSlot: TimeSlotBody,
)
