/*
 * Catalog event that carries a product id and whether it is a bundle.
 */
package app.catalog

data class ProductItem(val productId: String, val isBundle: Boolean) : CatalogEvent()
