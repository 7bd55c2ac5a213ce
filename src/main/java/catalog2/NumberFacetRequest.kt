package catalog2

import json.JsonFieldName

/**
 * A numeric range for a NUMBER facet; both bounds must always be present.
 */
data class NumberFacetRequest(
    @JsonFieldName("max")
    val max: Double,
    @JsonFieldName("min")
    val min: Double
)
