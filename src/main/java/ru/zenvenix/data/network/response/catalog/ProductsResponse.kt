package ru.zenvenix.data.network.response.catalog

import androidx.annotation.Keep
import json.JsonFieldName
import ru.zenvenix.data.network.response.common.ProductResponse

/**
 * Nothing here ties total to the size of items.
 */
@Keep
data class ProductsResponse(
        @field:JsonFieldName("items")
        val items: List<ProductResponse>?,
        @field:JsonFieldName("total")
        val total: Int?)
