package app.network2

import md.b_2
import ru.zenvenix.data.network.response.common.ProductType

/**
 * Renaming a property does not change the quoted names passed with it.
 */
data class ProductIdBody(
    @field:b_2("productId")
    val productId: String,
    @field:b_2("productType")
    val productType: ProductType
)
