package app.cart.items

import app.base.ResultUtils
import app.state4.ItemPadding

/**
 * Layout fields read by BaseCartViewHolder.bind. A null padding or background leaves the view as
 * it was.
 */
abstract class CartItem {
    @JvmField var background: ResultUtils? = null
    @JvmField var marginLeft: Int = 0
    @JvmField var marginTop: Int = 0
    @JvmField var marginRight: Int = 0
    @JvmField var marginBottom: Int = 0
    @JvmField var padding: ItemPadding? = null

    abstract val type: ProductCardType
}
