package tl

import android.view.View
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section

/** An empty row at a list's end that keeps its last rows clear of the bar below it, while [visible]. */
class BottomSpaceAdapter(visible: Boolean) : Section<Unit>(R.layout.item_spacer) {

    init {
        setItems(listOf(Unit))
        setVisible(visible)
    }

    override fun bind(view: View, item: Unit, position: Int) = Unit
}
