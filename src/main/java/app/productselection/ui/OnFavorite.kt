/*
 * Event carrying a product's id, bundle flag, new favorite value and optional price.
 */
package app.productselection.ui

data class OnFavorite(
    val id: String,
    val isBundle: Boolean,
    val value: Boolean,
    val price: Double?,
) : ProductCollectionBase()
