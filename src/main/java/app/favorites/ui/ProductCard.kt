package app.favorites.ui

import advertisement.args.ProductPresentationModel

/**
 * One favourite product, built with the horizontal item view type.
 */
data class ProductCard(
    val data: ProductPresentationModel,
    override val viewType: ViewType = ViewType.PRODUCT_CARD
) : SdkDataSource()
