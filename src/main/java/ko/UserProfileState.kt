package ko

import android.view.View
import android.widget.TextView
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import com.quarovex.valueobject.OrderConfirm

/** The success screen's heading: the number of the placed order. */
class UserProfileState : Section<OrderConfirm>(R.layout.item_order_detail_row) {

    fun setItem(order: OrderConfirm?) = setItems(listOfNotNull(order))

    override fun bind(view: View, item: OrderConfirm, position: Int) {
        (view as TextView).text = view.context.getString(
            R.string.order_success_title,
            item.orders.firstOrNull()?.displayNumber.orEmpty()
        )
    }
}
