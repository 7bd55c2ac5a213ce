/*
 * Row pairing offered products; rightProduct is null when an odd count leaves the last row half
 * full, and isFirst marks the first row.
 */
package app.favorites.ui

import app.cart.items.ProductCardType

import advertisement.args.ProductPresentationModel

data class OfferedProducts(
    val leftProduct: ProductPresentationModel,
    val rightProduct: ProductPresentationModel?,
    val isFirst: Boolean,
    override val type: ProductCardType = ProductCardType.OFFERED_PRODUCTS
) : SdkDataSource()
