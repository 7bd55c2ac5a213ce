package app.cart.items

import advertisement.args.ProductPresentationModel

/**
 * viewType defaults to PRODUCT_CARD but can be overridden per instance.
 */
data class ProductCardItem(
    val data: ProductPresentationModel,
    override val viewType: ProductCardType = ProductCardType.PRODUCT_CARD
) : CartItem()
