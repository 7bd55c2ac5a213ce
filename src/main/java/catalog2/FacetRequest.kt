package catalog2

import json.JsonFieldName

/**
 * NUMBER maps to numeric ranges and STRING to lists of strings; either may be null.
 */
data class FacetRequest(
    @JsonFieldName("NUMBER")
    val number: Map<String, NumberFacetRequest>?,
    @JsonFieldName("STRING")
    val string: Map<String, List<String>>?
)
