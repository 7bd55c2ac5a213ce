/*
 * Holds the catalog payload that Gson reads from the JSON: the category name, its child
 * categories, a page of products, the facet groups and the sort options.
 */
package ru.zenvenix.data.network.response.catalog

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson leaves a field null when its key is missing from the
 * JSON.
 */
@Keep
data class CatalogDataResponse(
        @field:SerializedName("name")
        val name: String?,
        @field:SerializedName("children")
        val children: List<ChildrenResponse>?,
        @field:SerializedName("products")
        val products: ProductsResponse?,
        @field:SerializedName("facets")
        val facets: List<FacetResponse>?,
        @field:SerializedName("sort")
        val sort: List<SortResponse>?)
