package sections

import android.view.View
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section

/** A section of one row: a thin divider line across the list. */
class DividerSection : Section<Unit>(R.layout.section_divider) {

    init {
        setItems(listOf(Unit))
    }

    override fun bind(view: View, item: Unit, position: Int) = Unit
}
