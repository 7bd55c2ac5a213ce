package history

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.quarovex.clean.domain.models.BonusesHistory
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section

/**
 * The bonus card screen's bonus history row: its title and the newest operation; a tap hands the
 * whole history to [navigator].
 */
class HistoryAdapter(private val navigator: (List<BonusesHistory>) -> Unit) : Section<List<BonusesHistory>>(R.layout.item_card_history) {

    fun setData(history: List<BonusesHistory>) = setItems(listOf(history))

    override fun bind(view: View, item: List<BonusesHistory>, position: Int) {
        val newest = item.firstOrNull()
        view.requireViewById<TextView>(R.id.lastOperation).apply {
            isVisible = newest != null
            text = newest?.let { context.getString(R.string.bonus_card_last_operation, it.description, it.value) }
        }
        view.setOnClickListener { navigator(item) }
    }
}
