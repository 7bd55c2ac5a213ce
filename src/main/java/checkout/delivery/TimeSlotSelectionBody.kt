/*
 * Sends the chosen time slot together with the delivery address and a comment, nesting a
 * TimeSlotBody under the key timeslot.
 */
package checkout.delivery

import com.google.gson.annotations.SerializedName

/**
 * Unlike CartDeliveryBody, comment, address and both coordinates are required here; only entrance,
 * entryCode, floor and apartment may be null.
 */
data class TimeSlotSelectionBody(
    @SerializedName("comment") val comment: String,
    @SerializedName("address") val address: String,
    @SerializedName("entrance") val entrance: String?,
    @SerializedName("entryCode") val entryCode: String?,
    @SerializedName("floor") val floor: String?,
    @SerializedName("apartment") val apartment: String?,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("timeslot") val timeSlot: TimeSlotBody,
)
