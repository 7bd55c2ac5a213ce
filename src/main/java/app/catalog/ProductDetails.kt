/*
 * Search screen event that carries a product id and whether it is a bundle.
 */
package app.catalog

data class ProductDetails(val id: String, val isBundle: Boolean) : SearchUiEvent()
