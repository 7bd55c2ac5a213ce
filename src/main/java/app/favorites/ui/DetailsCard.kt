/*
 * Data holder pairing a product id with its bundle flag.
 */
package app.favorites.ui

data class DetailsCard(val productId: String, val isBundle: Boolean) : FavoritesBaseState()
