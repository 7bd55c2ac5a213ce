/*
 * A ClickableEvent wrapping one AddProductToCart value, same shape as CurrentProductCountChange.
 */
package app.productdetails

import app.domain.checkout.AddProductToCart

internal data class ProductCountChange(
    val addProductToCart: AddProductToCart,
) : ClickableEvent()
