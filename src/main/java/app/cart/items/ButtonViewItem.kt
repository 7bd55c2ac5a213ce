package app.cart.items

import app.state4.TextValue2

data class ButtonViewItem(
    val text: TextValue2,
    val isEnabled: Boolean,
    val onClickListener: () -> Any?,
) : CartItem() {
    /**
     * Declared in the body, so viewType is fixed and left out of equals.
     */
    override val viewType = ProductCardType.BUTTON_PRIMARY
}
