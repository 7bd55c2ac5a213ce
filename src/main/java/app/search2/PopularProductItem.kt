/*
 * Search-list row for a popular product; domainModelWrap may be null, while both flags must be
 * given.
 */
package app.search2

import app.label.presentation.PricePresentationModel
import product.model.ProductDomainModel

data class PopularProductItem(
    val productId: String,
    val imageUrl: String,
    val title: String,
    val price: PricePresentationModel,
    val domainModelWrap: ProductDomainModel?,
    val isAddedToCart: Boolean,
    val isBundle: Boolean
) : SearchItem2()
