package ru.zenvenix.data.network.response.cities

import androidx.annotation.Keep
import serialization.JsonFieldName

/**
 * Each coordinate is nullable on its own, so check both before use.
 */
@Keep
data class PointResponse(
    @JsonFieldName("latitude")
    val latitude: Double?,
    @JsonFieldName("longitude")
    val longitude: Double?
)
