package sections

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import com.quarovex.valueobject.DeliveryType

/** The order check's delivery types (pickup, delivery), one row each; the selected row is checked. */
class DeliveryTypesSection : Section<DeliveryType>(R.layout.section_order_choice) {

    private var selected = -1
    private var onItemSelected: (DeliveryType) -> Unit = {}

    fun setOnItemSelected(listener: (DeliveryType) -> Unit) {
        onItemSelected = listener
    }

    /** Shows [list] and then runs [commit] (the list applies at once). */
    fun submitList(list: List<DeliveryType>?, commit: () -> Unit) {
        setItems(list)
        commit()
    }

    /** Checks the row at [position] (when [selected]); with [notify] the listener hears of it. */
    fun select(position: Int, selected: Boolean, notify: Boolean) {
        val item = items.getOrNull(position) ?: return
        this.selected = if (selected) position else -1
        notifyDataSetChanged()
        if (notify) onItemSelected(item)
    }

    override fun bind(view: View, item: DeliveryType, position: Int) {
        view.requireViewById<RadioButton>(R.id.radio).isChecked = position == selected
        view.requireViewById<TextView>(R.id.title).text = item.name
        view.requireViewById<TextView>(R.id.text).text = item.descr
        view.setOnClickListener { select(position, true, true) }
    }
}
