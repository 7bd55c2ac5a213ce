package ru.zenvenix.data.network.response.detail_product_cart.api

import androidx.annotation.Keep
import md.b_2

/**
 * Groups items under a name. The list and its entries may be null.
 */
@Keep
data class ProductsByAttributeResponse(
    @b_2("items")
    val items: List<ProductsByAttributeItemResponse?>?,
    @b_2("name")
    val name: String?,
)
