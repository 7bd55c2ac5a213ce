/*
 * Cart item holding a required left product and an optional right one, defaulting to
 * OFFERED_PRODUCTS.
 */
package app.cart.items

import advertisement.args.ProductPresentationModel

data class OfferedProductsItem(
    val leftProduct: ProductPresentationModel,
    val rightProduct: ProductPresentationModel?,
    override val type: ProductCardType = ProductCardType.OFFERED_PRODUCTS,
) : CartItem()
