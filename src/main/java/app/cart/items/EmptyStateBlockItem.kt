package app.cart.items

import app.cart.CartEventDispatcher

/**
 * viewType defaults to EMPTY_STATE_BLOCK but can be overridden per instance.
 */
data class EmptyStateBlockItem(
    val onClick: CartEventDispatcher,
    override val viewType: ProductCardType = ProductCardType.EMPTY_STATE_BLOCK
) : CartItem()
