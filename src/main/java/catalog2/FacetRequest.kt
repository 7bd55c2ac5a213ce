/*
 * Facet filters keyed by facet name: numeric ranges under NUMBER, allowed string values under
 * STRING.
 */
package catalog2

import com.google.gson.annotations.SerializedName

data class FacetRequest(
    @SerializedName("NUMBER")
    val number: Map<String, NumberFacetRequest>?,
    @SerializedName("STRING")
    val string: Map<String, List<String>>?
)
