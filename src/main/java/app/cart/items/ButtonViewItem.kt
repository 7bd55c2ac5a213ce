package app.cart.items

import app.state4.TextValue2

data class ButtonViewItem(
    val text: TextValue2,
    val isEnabled: Boolean,
    val onClickListener: () -> Any?,
) : CartItem() {
    /**
     * Declared in the body, so type is fixed and left out of equals.
     */
    override val type = ProductCardType.BUTTON_PRIMARY
}
