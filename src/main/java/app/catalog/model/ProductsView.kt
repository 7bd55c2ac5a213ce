/*
 * Immutable catalog section holding a product list under an id and title, plus a previouslyOrdered
 * flag.
 */
package app.catalog.model

import advertisement.args.ProductPresentationModel
import app.state4.TextValue

/**
 * Список товаров
 */
data class ProductsView(
    val id: String,
    val list: List<ProductPresentationModel>,
    val title: TextValue,
    val previouslyOrdered: Boolean
) : CatalogItem() {
    /**
     * Copies the section, swapping only the product list.
     */
    fun withList(list: ArrayList<ProductPresentationModel>): ProductsView = copy(list = list)
}
