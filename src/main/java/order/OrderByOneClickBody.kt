package order

import api.body.PositionBody

import md.b_2

import ru.zenvenix.data.network.response.common.ProductType

data class OrderByOneClickBody private constructor(
        @b_2("position")
        private val position: PositionBody?,

        @b_2("price")
        private val price: Double,

        @b_2("priceType")
        private val priceType: String,

        @b_2("productId")
        private val productId: String,

        @b_2("productType")
        private val productType: ProductType,

        @b_2("quantity")
        private val quantity: Int,

        @b_2("storeId")
        private val storeId: String,
) {
    /**
     * This constructor always leaves position null. Its parameter order differs from the field
     * order: price comes third here but second in the fields, so match arguments by name when
     * calling or editing.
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
