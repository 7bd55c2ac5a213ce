/*
 * Numeric facet range, sent as min and max bounds in JSON.
 */
package catalog2

import com.google.gson.annotations.SerializedName

data class NumberFacetRequest(
    @SerializedName("max")
    val max: Double,
    @SerializedName("min")
    val min: Double
)
