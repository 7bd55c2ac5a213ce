/*
 * Describes one delivery time slot with its store, price and carrier for Gson serialization.
 */
package checkout.delivery

import com.google.gson.annotations.SerializedName

/**
 * Only storeId, storeName and carrier are non-null; the slot id, time zone, start, end, storeInn
 * and price may be missing.
 */
data class TimeSlotBody(
    @SerializedName("id") val id: String?,
    @SerializedName("timeZone") val timeZone: String?,
    @SerializedName("start") val start: String?,
    @SerializedName("end") val end: String?,
    @SerializedName("storeId") val storeId: String,
    @SerializedName("storeInn") val storeInn: String?,
    @SerializedName("storeName") val storeName: String,
    @SerializedName("price") val price: Double?,
	@SerializedName("carrier") val carrier: String,
)
