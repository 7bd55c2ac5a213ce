package app.order.item

import app.base.ResultUtils
import app.state4.ItemPadding

/**
 * Base row model. Every bind sets the margins; padding and background are applied only when set.
 */
abstract class ViewItem {

    @JvmField var marginLeft: Int = 0
    @JvmField var marginTop: Int = 0
    @JvmField var marginRight: Int = 0
    @JvmField var marginBottom: Int = 0
    @JvmField var padding: ItemPadding? = null
    @JvmField var background: ResultUtils? = null

    abstract val type: ItemType

}
