package catalog2

import json.JsonFieldName

/**
 * Serialized under the JSON key category, not under the Kotlin name categoryId.
 */
data class FilterRequest(
    @JsonFieldName("category")
    val categoryId: String,
    @JsonFieldName("facets")
    val facets: FacetRequest?
)
