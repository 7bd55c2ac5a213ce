package app.favorites.ui

import app.cart.items.ProductCardType

/**
 * Base of the favourites list items: each gives the row type that ViewTypeAdapter switches on.
 * Nothing is cached at this level.
 */
abstract class SdkDataSource {
    abstract val type: ProductCardType
}
