/*
 * Event naming a product by its id and bundle flag.
 */
package app.productselection.ui

data class OnProductCard(
    val id: String,
    val isBundle: Boolean
) : ProductCollectionBase()
