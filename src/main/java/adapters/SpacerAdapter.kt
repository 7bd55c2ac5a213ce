package adapters

import android.view.View
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section

/** One empty row that keeps a gap above the rows after it. */
class SpacerAdapter : Section<Unit>(R.layout.item_spacer) {

    init {
        setItems(listOf(Unit))
    }

    override fun bind(view: View, item: Unit, position: Int) = Unit
}
