package ru.zenvenix.data.network.response.catalog

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Nothing here checks that currentMin and currentMax lie within min and max, or that currentMin is
 * at most currentMax.
 */
@Keep
data class FacetAttribute(
        @field:JsonFieldName("code")
        val code: String?,
        @field:JsonFieldName("name")
        val name: String?,
        @field:JsonFieldName("values")
        val values: List<FilterValueResponse>?,
        @field:JsonFieldName("min")
        val min: Double?,
        @field:JsonFieldName("max")
        val max: Double?,
        @field:JsonFieldName("currentMin")
        val currentMin: Double?,
        @field:JsonFieldName("currentMax")
        val currentMax: Double?)
