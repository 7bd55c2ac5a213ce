package adapters

import android.view.View
import android.widget.TextView
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section

/** A section of one-line text rows of the item details screen. */
abstract class TextRowSection<T> : Section<T>(R.layout.item_details_text) {

    abstract fun text(view: View, item: T): CharSequence?

    override fun bind(view: View, item: T, position: Int) {
        view.requireViewById<TextView>(R.id.text).text = text(view, item)
    }
}

/** The analogs section's title row. */
class AnalogsHeaderItem(title: String) : TextRowSection<String>() {
    init {
        setItems(listOf(title))
    }

    override fun text(view: View, item: String) = item
}

/** The product's promotion text; none hides the row. */
class PromoAdapter : TextRowSection<String>() {
    fun setPromo(promo: String?) = setItems(listOfNotNull(promo?.takeIf { it.isNotEmpty() }))

    override fun text(view: View, item: String) = item
}
