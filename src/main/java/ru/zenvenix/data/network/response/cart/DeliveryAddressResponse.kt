package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Only latitude and longitude are non-null. Apartment, entrance, entryCode and floor default to
 * null, so callers may omit them.
 */
@Keep
data class DeliveryAddressResponse(
    @JsonFieldName("address")
    val address: String?,
    @JsonFieldName("apartment")
    val apartment: String? = null,
    @JsonFieldName("entrance")
    val entrance: String? = null,
    @JsonFieldName("entryCode")
    val entryCode: String? = null,
    @JsonFieldName("floor")
    val floor: String? = null,
    @JsonFieldName("latitude")
    val latitude: Double,
    @JsonFieldName("longitude")
    val longitude: Double,
)
