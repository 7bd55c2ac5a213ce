package io

import android.view.View
import android.widget.TextView
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import com.quarovex.valueobject.DeliveryAddress
import com.quarovex.valueobject.Order
import com.quarovex.valueobject.OrderItem
import com.quarovex.valueobject.PayType
import com.quarovex.valueobject.Store
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** One text row of the order details list (sections of ui.order_details.OrderDetailsFragment). */
abstract class OrderTextSection<T> : Section<T>(R.layout.item_order_detail_row) {

    protected abstract fun text(view: View, item: T): CharSequence

    override fun bind(view: View, item: T, position: Int) {
        (view as TextView).text = text(view, item)
    }

    protected fun show(item: T?) = setItems(listOfNotNull(item))
}

/** The order's number and status. */
class HeaderSection : OrderTextSection<Order>() {
    fun setItem(order: Order) = show(order)

    override fun text(view: View, item: Order): CharSequence =
        view.context.getString(R.string.format_order_header, item.displayNumber, item.status?.name.orEmpty())
}

/** The pharmacy the order is picked up at. */
class StoreSection : OrderTextSection<Store>() {
    fun setItem(store: Store) = show(store)

    override fun text(view: View, item: Store): CharSequence = listOfNotNull(item.name, item.address).joinToString("\n")
}

/** The address the order is delivered to, with the delivery time. */
class DeliverySection : OrderTextSection<DeliveryAddress>() {
    fun setItem(delivery: DeliveryAddress) = show(delivery)

    override fun text(view: View, item: DeliveryAddress): CharSequence = "${item.fullAddress}\n${item.deliveryTime}"
}

/** How the order is paid, and whether it is. */
class PaymentSection : OrderTextSection<PayType>() {
    fun setItem(payType: PayType?) = show(payType)

    override fun text(view: View, item: PayType): CharSequence = listOfNotNull(item.name, item.status?.name).joinToString(" · ")
}

/** The order's products, one row each; a tap on one is reported by [itemClicks]. */
class ItemsSection : OrderTextSection<OrderItem>() {
    private val clicks = MutableSharedFlow<OrderItem>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    fun setItem(order: Order) = setItems(order.items)

    fun itemClicks(): Flow<OrderItem> = clicks

    override fun text(view: View, item: OrderItem): CharSequence {
        view.setOnClickListener { clicks.tryEmit(item) }
        return view.context.getString(R.string.format_order_item, item.name, item.quantity.toString(), item.price)
    }
}

/**
 * The order's buttons: pay (while a payment link or deeplink waits), repeat, the pickup code and
 * prolonging the storage (pickup orders); the repeat and prolong buttons are disabled while their request runs.
 */
class ActionsSection : Section<Order>(R.layout.item_order_detail_actions) {
    private val pay = events<Unit>()
    private val repeat = events<Order>()
    private val code = events<Unit>()
    private val prolong = events<Unit>()
    private var repeatLoading = false
    private var prolongationLoading = false

    fun setItem(order: Order) = setItems(listOf(order))

    fun payClicks(): Flow<Unit> = pay
    fun repeatClicks(): Flow<Order> = repeat
    fun codeClicks(): Flow<Unit> = code
    fun prolongClicks(): Flow<Unit> = prolong

    fun setRepeatLoading(loading: Boolean) {
        repeatLoading = loading
        notifyDataSetChanged()
    }

    fun setProlongationLoading(loading: Boolean) {
        prolongationLoading = loading
        notifyDataSetChanged()
    }

    override fun bind(view: View, item: Order, position: Int) {
        val status = item.payType?.status
        view.findViewById<View>(R.id.pay)!!.apply {
            visibility = if (status?.isPaid == false && !(status.paymentUrl.isNullOrEmpty() && status.paymentDeeplink.isNullOrEmpty())) View.VISIBLE else View.GONE
            setOnClickListener { pay.tryEmit(Unit) }
        }
        view.findViewById<View>(R.id.repeat)!!.apply {
            isEnabled = !repeatLoading
            setOnClickListener { repeat.tryEmit(item) }
        }
        view.findViewById<View>(R.id.code)!!.apply {
            visibility = if (item.store != null && item.status?.isOver != true) View.VISIBLE else View.GONE
            setOnClickListener { code.tryEmit(Unit) }
        }
        view.findViewById<View>(R.id.prolong)!!.apply {
            visibility = if (item.store != null && item.status?.isOver != true && item.prolongation?.state != true) View.VISIBLE else View.GONE
            isEnabled = !prolongationLoading
            setOnClickListener { prolong.tryEmit(Unit) }
        }
    }

    private fun <T> events() = MutableSharedFlow<T>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}
