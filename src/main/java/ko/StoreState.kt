package ko

import android.view.View
import android.widget.TextView
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import com.quarovex.valueobject.OrderConfirm

/** The pharmacy the order is picked up from: its name and address. */
class StoreState : Section<OrderConfirm>(R.layout.item_order_detail_row) {

    fun setItem(order: OrderConfirm?) = setItems(listOfNotNull(order?.takeIf { it.store != null }))

    override fun bind(view: View, item: OrderConfirm, position: Int) {
        (view as TextView).text = listOfNotNull(item.store?.name, item.store?.address).joinToString("\n")
    }
}
