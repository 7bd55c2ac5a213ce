/*
 * Event that opens the details of a product or a bundle.
 */
package app.catalog.events

data class ProductDetails(val id: String, val isBundle: Boolean) : CatalogEvent()
