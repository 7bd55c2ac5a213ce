package fp

import android.view.View
import android.widget.TextView
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section

/**
 * A one-row section that shows a failure's message (logged under its category) after [showError];
 * hidden otherwise. While loading, the screen shows its own progress in place of the list, so the
 * loading message and flag the builder takes show no row.
 */
class LoadingSection private constructor() : Section<CharSequence>(R.layout.item_order_detail_row) {

    fun showError(message: CharSequence, category: String) {
        analytics.AppLogger.log(message.toString(), category, "LoadingSection")
        setItems(listOf(message))
    }

    override fun bind(view: View, item: CharSequence, position: Int) {
        (view as TextView).text = item
    }

    class Builder {
        fun message(message: CharSequence?) = this
        fun loading(loading: Boolean) = this
        fun build() = LoadingSection()
    }
}
