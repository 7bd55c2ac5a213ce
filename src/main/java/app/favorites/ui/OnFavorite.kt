/*
 * Favorite toggle action; value is the new flag and price the base price.
 */
package app.favorites.ui

data class OnFavorite(
    val id: String,
    val isBundle: Boolean,
    val value: Boolean,
    val price: Double?,
) : FavoritesStateHolder()
