/*
 * Action raised by a product click, carrying its id and bundle flag.
 */
package app.favorites.ui

data class OnProductCard(val id: String, val isBundle: Boolean) : FavoritesStateHolder()
