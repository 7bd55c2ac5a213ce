package app.cart.items

import advertisement.args.ProductPresentationModel

/**
 * type defaults to PRODUCT_CARD but can be overridden per instance.
 */
data class ProductCardItem(
    val data: ProductPresentationModel,
    override val type: ProductCardType = ProductCardType.PRODUCT_CARD
) : CartItem()
