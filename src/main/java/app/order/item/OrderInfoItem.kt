/*
 * Holds an order's number, date and optional status as a list row of type ORDER_INFO; orderCache
 * sits outside the constructor, so equals and hashCode ignore it.
 */
package app.order.item

import app.paging.DefaultCallback
import app.state4.FormattedText
import orderstatus.OrderStatusModel

data class OrderInfoItem(
   val orderNumber:FormattedText,
   val orderDate:String,
   val orderStatus:OrderStatusModel?
) :  ViewItem() {
    @JvmField
    var orderCache: (() -> Unit)? = DefaultCallback(25)
    override val type = ItemType.ORDER_INFO
}
