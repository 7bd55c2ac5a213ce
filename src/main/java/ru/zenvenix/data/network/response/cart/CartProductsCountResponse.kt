package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import md.b_2

/**
 * The count is a nullable Int, so null must be treated separately from zero.
 */
@Keep
data class CartProductsCountResponse(
    @b_2("productsCount")
    val productsCount: Int?
)
