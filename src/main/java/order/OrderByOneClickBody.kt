/*
 * Request body for a one-click order, which Gson writes under the SerializedName keys. Outside
 * code can only use the public constructor, which always leaves position null.
 */
package order

import api.body.PositionBody

import com.google.gson.annotations.SerializedName

import ru.zenvenix.data.network.response.common.ProductType

data class OrderByOneClickBody private constructor(
        @SerializedName("position")
        private val position: PositionBody?,

        @SerializedName("price")
        private val price: Double,

        @SerializedName("priceType")
        private val priceType: String,

        @SerializedName("productId")
        private val productId: String,

        @SerializedName("productType")
        private val productType: ProductType,

        @SerializedName("quantity")
        private val quantity: Int,

        @SerializedName("storeId")
        private val storeId: String,
) {
    /**
     * The parameters come in a different order from the fields, and the delegation reorders them:
     * price goes second, then priceType and productId.
     */
    constructor(
            priceType: String,
            productId: String,
            price: Double,
            quantity: Int,
            productType: ProductType,
            storeId: String,
    ) : this(null, price, priceType, productId, productType, quantity, storeId)
}
