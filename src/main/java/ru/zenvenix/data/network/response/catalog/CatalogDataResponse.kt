package ru.zenvenix.data.network.response.catalog

import androidx.annotation.Keep
import json.JsonFieldName

@Keep
data class CatalogDataResponse(
        @field:JsonFieldName("name")
        val name: String?,
        @field:JsonFieldName("children")
        val children: List<ChildrenResponse>?,
        @field:JsonFieldName("products")
        val products: ProductsResponse?,
        @field:JsonFieldName("facets")
        val facets: List<FacetResponse>?,
        @field:JsonFieldName("sort")
        val sort: List<SortResponse>?)
