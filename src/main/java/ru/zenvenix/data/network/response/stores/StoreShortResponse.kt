package ru.zenvenix.data.network.response.stores

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Every field is nullable, so callers must cope with missing ids, addresses or coordinates.
 */
@Keep
data class StoreShortResponse(
    @JsonFieldName("address")
    val address: String?,
    @JsonFieldName("id")
    val id: String?,
    @JsonFieldName("latitude")
    val latitude: Double?,
    @JsonFieldName("longitude")
    val longitude: Double?,
    @JsonFieldName("name")
    val name: String?,
    @JsonFieldName("partnerIcon")
    val partnerIcon: String?
)
