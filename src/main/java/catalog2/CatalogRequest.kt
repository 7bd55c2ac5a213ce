/*
 * Gson-mapped body of a paged catalog query: page and size, with optional filters, sort key, text
 * query, ids and attribute fields.
 */
package catalog2

import com.google.gson.annotations.SerializedName

/**
 * Callers must give page, size, filters and sort; the other fields have defaults.
 */
data class CatalogRequest(
    @SerializedName("page")
    val page: Int,
    @SerializedName("size")
    val size: Int,
    @SerializedName("filters")
    val filters: FilterRequest?,
    @SerializedName("sort")
    val sort: String?,
    @SerializedName("query")
    val query: String? = null,
    @SerializedName("ids")
    val ids: List<String> = emptyList(),
    @SerializedName("desc")
    val desc: Boolean = false,
    @SerializedName("manufacturer")
    val manufacturer: String? = null,
    @SerializedName("activeIngredient")
    val activeIngredient: String? = null
)
