package carditems

import android.view.View
import android.widget.TextView
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section

/** The bonus card screen's row that tells how much is left to buy to reach the next level. */
class LevelProgressItem : Section<String>(R.layout.item_card_level_progress) {

    fun setData(text: String) = setItems(listOf(text))

    override fun bind(view: View, item: String, position: Int) {
        (view as TextView).text = item
    }
}
