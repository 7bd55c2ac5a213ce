package app.checkout2

import app.domain.checkout.AddProductToCart

/**
 * A ScreenAction, so CheckoutViewModel.handleAction receives it.
 */
data class ProductCountChange(val addProductToCart: AddProductToCart) : ScreenAction()
