package checkout.delivery

import json.JsonFieldName

/**
 * Every field may be null, unlike TimeSlotSelectionBody, where address and coordinates are
 * required.
 */
internal data class CartDeliveryBody(
    @JsonFieldName("address") val address: String?,
    @JsonFieldName("entrance") val entrance: String?,
    @JsonFieldName("entryCode") val entryCode: String?,
    @JsonFieldName("apartment") val apartment: String?,
    @JsonFieldName("floor") val floor: String?,
    @JsonFieldName("latitude") val latitude: Double?,
    @JsonFieldName("longitude") val longitude: Double?,
)
