package app.favorites.ui

import advertisement.args.ProductPresentationModel

/**
 * One row of up to two offers; rightProduct is null when the last row has a single offer.
 */
data class OfferedProducts(
    val leftProduct: ProductPresentationModel,
    val rightProduct: ProductPresentationModel?,
    val isFirst: Boolean,
    override val viewType: ViewType = ViewType.OFFERED_PRODUCTS
) : SdkDataSource()
