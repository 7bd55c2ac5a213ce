package ru.zenvenix.data.network.response

import androidx.annotation.Keep
import md.b_2
import ru.zenvenix.data.network.response.common.ProductResponse

/**
 * Both fields are nullable, so callers must handle a missing list or total.
 */
@Keep
data class ProductsResponse(
    @b_2("products") val products: List<ProductResponse>?,
    @b_2("total") val total: Int?
)
