package carditems

import android.view.View
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section

/** The bonus card screen's row for a signed-in client who has no bonus card yet. */
class NavigationState : Section<Unit>(R.layout.item_card_empty) {

    init {
        setItems(listOf(Unit))
    }

    override fun bind(view: View, item: Unit, position: Int) = Unit
}
