package ru.zenvenix.data.network.response.detail_product_cart.api

import androidx.annotation.Keep
import md.b_2

/**
 * isSelected is nullable, so callers must decide how null differs from false.
 */
@Keep
data class ProductsByAttributeItemResponse(
    @b_2("id")
    val id: String?,
    @b_2("isSelected")
    val isSelected: Boolean?,
    @b_2("name")
    val name: String?,
)
