/*
 * Groups a list of facet attributes under a single type string, which is read from the "type" key.
 */
package ru.zenvenix.data.network.response.catalog

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FacetResponse(
        @field:SerializedName("attributes")
        val attributes: List<FacetAttribute>?,
        @field:SerializedName("type")
        val type: String?)
