package ru.zenvenix.data.network.response.cities

import androidx.annotation.Keep
import serialization.JsonFieldName

/**
 * Every field is optional, including point, so a region may lack coordinates.
 */
@Keep
data class RegionResponse(
    @JsonFieldName("regionId")
    val regionId: String?,
    @JsonFieldName("name")
    val name: String?,
    @JsonFieldName("point")
    val point: PointResponse?
)
