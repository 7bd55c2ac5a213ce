/*
 * Immutable catalog card joining one product with its date range, HTML description, icon and
 * image.
 */
package app.catalog.model

import advertisement.args.ProductPresentationModel

/**
 * Карта важный товар
 */
data class FenneLioItem(
    val dateFrom: String,
    val dateTo: String,
    val descriptionHTML: String,
    val icon: String,
    val image: String,
    val product: ProductPresentationModel,
) : CatalogItem() {
    /**
     * Copies the card, replacing only the product.
     */
    fun withProduct(product: ProductPresentationModel) = copy(product = product)
}
