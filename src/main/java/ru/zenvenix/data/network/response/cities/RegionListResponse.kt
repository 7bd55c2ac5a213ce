package ru.zenvenix.data.network.response.cities

import androidx.annotation.Keep
import serialization.JsonFieldName

/**
 * Unlike the other list fields here, regions is declared non-null.
 */
@Keep
data class RegionListResponse(
    @JsonFieldName("regions")
    val regions: List<RegionResponse>
)
