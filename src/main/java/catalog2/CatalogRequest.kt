package catalog2

import json.JsonFieldName

/**
 * Only page, size, filters and sort must be given; the other fields default to null, empty or
 * false.
 */
data class CatalogRequest(
    @JsonFieldName("page")
    val page: Int,
    @JsonFieldName("size")
    val size: Int,
    @JsonFieldName("filters")
    val filters: FilterRequest?,
    @JsonFieldName("sort")
    val sort: String?,
    @JsonFieldName("query")
    val query: String? = null,
    @JsonFieldName("ids")
    val ids: List<String> = emptyList(),
    @JsonFieldName("desc")
    val desc: Boolean = false,
    @JsonFieldName("manufacturer")
    val manufacturer: String? = null,
    @JsonFieldName("activeIngredient")
    val activeIngredient: String? = null
)
