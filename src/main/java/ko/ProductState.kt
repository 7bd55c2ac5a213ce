package ko

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import com.quarovex.valueobject.OrderConfirm
import com.quarovex.valueobject.PaymentStatus

/** The order's total and how it is paid, in the payment status's colour. */
class ProductState : Section<OrderConfirm>(R.layout.item_order_detail_row) {

    private var status: PaymentStatus? = null

    fun setPaymentStatus(status: PaymentStatus?) {
        this.status = status
        notifyDataSetChanged()
    }

    fun setItem(order: OrderConfirm?) = setItems(listOfNotNull(order))

    override fun bind(view: View, item: OrderConfirm, position: Int) {
        val text = view as TextView
        val total = item.totalAmount ?: item.orders.sumOf { it.amount }
        text.text = view.context.getString(R.string.order_success_total, total, status?.name.orEmpty())
        status?.let { text.setTextColor(Color.parseColor(it.color)) }
    }
}
