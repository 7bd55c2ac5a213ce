/*
 * A ClickableEvent whose only payload is the product id string.
 */
package app.productdetails

data class OptionClicked(
    val productId: String,
) : ClickableEvent()
