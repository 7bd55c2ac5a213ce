/*
 * Action carrying a cart quantity change from a product card's launcher.
 */
package app.favorites.ui

import app.domain.checkout.AddProductToCart

data class ProductCountChange(val model: AddProductToCart) : BaseStateHolder()
