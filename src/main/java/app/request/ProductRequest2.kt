/*
 * One product line in a stores request, serialized by Gson.
 */
package app.request

import com.google.gson.annotations.SerializedName
import ru.zenvenix.data.network.response.common.ProductType

data class ProductRequest2(
    @SerializedName("id")
    val productId: String,
    @SerializedName("priceType")
    val priceType: String,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("productType")
    val productType: ProductType
) {
    /**
     * The printed label is ProductRequest, not ProductRequest2.
     */
    override fun toString(): String =
        "ProductRequest(id=$productId, priceType=$priceType, quantity=$quantity, productType=$productType)"
}
