/*
 * A ClickableEvent that wraps one AddProductToCart value as its payload.
 */
package app.productdetails

import app.domain.checkout.AddProductToCart

internal data class CurrentProductCountChange(
    val addProductToCart: AddProductToCart,
) : ClickableEvent()
