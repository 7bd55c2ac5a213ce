package app.cart.items

import app.cart.CartEventDispatcher

/**
 * type defaults to EMPTY_STATE_BLOCK but can be overridden per instance.
 */
data class EmptyStateBlockItem(
    val onClick: CartEventDispatcher,
    override val type: ProductCardType = ProductCardType.EMPTY_STATE_BLOCK
) : CartItem()
