package sections

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import com.quarovex.valueobject.PayType

/** The pay types the selected delivery type offers, one row each; the selected row is checked. */
class PayTypesSection : Section<PayType>(R.layout.section_order_choice) {

    private var selected = -1
    private var onItemSelected: (PayType) -> Unit = {}

    fun setOnItemSelected(listener: (PayType) -> Unit) {
        onItemSelected = listener
    }

    /** Shows [list] and then runs [commit] (the list applies at once). */
    fun submitList(list: List<PayType>?, commit: () -> Unit) {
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

    override fun bind(view: View, item: PayType, position: Int) {
        view.requireViewById<RadioButton>(R.id.radio).isChecked = position == selected
        view.requireViewById<TextView>(R.id.title).text = item.name
        view.requireViewById<TextView>(R.id.text).text = null
        view.setOnClickListener { select(position, true, true) }
    }
}
