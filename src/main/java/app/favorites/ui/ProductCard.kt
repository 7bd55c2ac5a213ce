/*
 * List row holding one mapped product, built for each repository product.
 */
package app.favorites.ui

import app.cart.items.ProductCardType

import advertisement.args.ProductPresentationModel

data class ProductCard(
    val data: ProductPresentationModel,
    override val type: ProductCardType = ProductCardType.PRODUCT_CARD
) : SdkDataSource()
