package ru.zenvenix.data.network.response.detail_product_cart.api

import androidx.annotation.Keep
import md.b_2

/**
 * Kept from shrinking. Both the list and each entry may be null.
 */
@Keep
data class AbstractProductResponse(
    @b_2("productsByAttributes")
    val productsByAttributes: List<ru.zenvenix.data.network.response.detail_product_cart.api.ProductsByAttributeResponse?>?,
)
