/*
 * Holds the catalog's product list as ProductResponse items, together with the separate "total"
 * integer read from the JSON.
 */
package ru.zenvenix.data.network.response.catalog

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.zenvenix.data.network.response.common.ProductResponse

@Keep
data class ProductsResponse(
        @field:SerializedName("items")
        val items: List<ProductResponse>?,
        @field:SerializedName("total")
        val total: Int?)
