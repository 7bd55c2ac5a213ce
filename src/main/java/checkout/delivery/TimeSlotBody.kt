package checkout.delivery

import json.JsonFieldName

/**
 * Only storeId, storeName and carrier are required; id, zone, start, end, storeInn and price may
 * be null.
 */
internal data class TimeSlotBody(
    @JsonFieldName("id") val id: String?,
    @JsonFieldName("timeZone") val timeZone: String?,
    @JsonFieldName("start") val start: String?,
    @JsonFieldName("end") val end: String?,
    @JsonFieldName("storeId") val storeId: String,
    @JsonFieldName("storeInn") val storeInn: String?,
    @JsonFieldName("storeName") val storeName: String,
    @JsonFieldName("price") val price: Double?,
	@JsonFieldName("carrier") val carrier: String,
)
