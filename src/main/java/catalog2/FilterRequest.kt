/*
 * Catalog filter with a required category id and optional facet constraints.
 */
package catalog2

import com.google.gson.annotations.SerializedName

data class FilterRequest(
    @SerializedName("category")
    val categoryId: String,
    @SerializedName("facets")
    val facets: FacetRequest?
)
