/*
 * Describes one facet attribute with a list of selectable values and numeric range fields: the
 * overall min and max, and the current min and max.
 */
package ru.zenvenix.data.network.response.catalog

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FacetAttribute(
        @field:SerializedName("code")
        val code: String?,
        @field:SerializedName("name")
        val name: String?,
        @field:SerializedName("values")
        val values: List<FilterValueResponse>?,
        @field:SerializedName("min")
        val min: Double?,
        @field:SerializedName("max")
        val max: Double?,
        @field:SerializedName("currentMin")
        val currentMin: Double?,
        @field:SerializedName("currentMax")
        val currentMax: Double?)
