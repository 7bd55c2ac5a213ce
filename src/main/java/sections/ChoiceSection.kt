package sections

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section

/**
 * The order check's choices (DeliveryTypesSection, PayTypesSection), one row each with its [title]
 * and [text]; the selected row is checked.
 */
open class ChoiceSection<T>(private val title: (T) -> CharSequence?, private val text: (T) -> CharSequence?) :
    Section<T>(R.layout.section_order_choice) {

    private var selected = -1
    private var onItemSelected: (T) -> Unit = {}

    fun setOnItemSelected(listener: (T) -> Unit) {
        onItemSelected = listener
    }

    /** Shows [list] and then runs [commit] (the list applies at once). */
    fun submitList(list: List<T>?, commit: () -> Unit) {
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

    override fun bind(view: View, item: T, position: Int) {
        view.requireViewById<RadioButton>(R.id.radio).isChecked = position == selected
        view.requireViewById<TextView>(R.id.title).text = title(item)
        view.requireViewById<TextView>(R.id.text).text = text(item)
        view.setOnClickListener { select(position, true, true) }
    }
}
