package adapters

import android.view.View
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section

/** A progress row under a section while its first page loads. */
class FooterAdapter : Section<Unit>(R.layout.item_details_progress) {
    init {
        setItems(listOf(Unit))
    }

    override fun bind(view: View, item: Unit, position: Int) = Unit
}
