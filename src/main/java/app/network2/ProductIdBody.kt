/*
 * Gson request body that pairs a product id with its product type under the keys productId and
 * productType.
 */
package app.network2

import com.google.gson.annotations.SerializedName
import ru.zenvenix.data.network.response.common.ProductType

data class ProductIdBody(
    @field:SerializedName("productId")
    val productId: String,
    @field:SerializedName("productType")
    val productType: ProductType
)
