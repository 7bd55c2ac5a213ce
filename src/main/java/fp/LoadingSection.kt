package fp

import android.view.View
import android.widget.TextView
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section

/**
 * A one-row section that shows a loading message while [loading], or a failure's message (logged
 * under its category) after [showError]; hidden otherwise.
 */
class LoadingSection private constructor(private val message: CharSequence?, loading: Boolean) :
    Section<CharSequence>(R.layout.item_order_detail_row) {

    init {
        setItems(if (loading) listOfNotNull(message) else null)
    }

    fun showError(message: CharSequence, category: String) {
        analytics.AppLogger.log(message.toString(), category, "LoadingSection")
        setItems(listOf(message))
    }

    override fun bind(view: View, item: CharSequence, position: Int) {
        (view as TextView).text = item
    }

    class Builder {
        private var message: CharSequence? = null
        private var loading = false

        fun message(message: CharSequence?) = apply { this.message = message }
        fun loading(loading: Boolean) = apply { this.loading = loading }
        fun build() = LoadingSection(message, loading)
    }
}
