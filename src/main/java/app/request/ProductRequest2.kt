package app.request

import md.b_2
import ru.zenvenix.data.network.response.common.ProductType

data class ProductRequest2(
    @b_2("id")
    val productId: String,
    @b_2("priceType")
    val priceType: String,
    @b_2("quantity")
    val quantity: Int,
    @b_2("productType")
    val productType: ProductType
) {
    /**
     * The log text names the class ProductRequest and shows productId under its wire key id.
     */
    override fun toString(): String =
        "ProductRequest(id=$productId, priceType=$priceType, quantity=$quantity, productType=$productType)"
}
