/*
 * Catalog event recording a product's favorite flag, bundle marker and optional price.
 */
package app.catalog

data class Favorite(
    val productId: String,
    val isBundle: Boolean,
    val value: Boolean,
    val price: Double?
) : CatalogEvent()
