package ko

import android.view.View
import android.widget.TextView
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import com.quarovex.valueobject.ClientOrder

/** The client's contacts the order was placed with. */
class PriceState : Section<ClientOrder>(R.layout.item_order_detail_row) {

    fun setItem(user: ClientOrder?) = setItems(listOfNotNull(user))

    override fun bind(view: View, item: ClientOrder, position: Int) {
        (view as TextView).text = listOfNotNull(item.fio, item.phone, item.email).filter { it.isNotEmpty() }.joinToString("\n")
    }
}
