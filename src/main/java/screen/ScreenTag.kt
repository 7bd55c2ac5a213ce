package screen

import analytics.AppLogger
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.quarovex.clean.domain.models.BonusCard
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import format.AmountFormatter

/**
 * The bonus card row of the screen [screenName]: the card's number, bonuses and level. Each card
 * shown is reported once under the screen's name.
 */
class ScreenTag(private val screenName: String) : Section<BonusCard>(R.layout.item_card_bonus_card) {

    private var reported: String? = null

    fun setData(card: BonusCard?) = setItems(listOfNotNull(card))

    override fun bind(view: View, item: BonusCard, position: Int) {
        val context = view.context
        view.requireViewById<TextView>(R.id.number).text = context.getString(R.string.bonus_card_number, item.number)
        view.requireViewById<TextView>(R.id.bonuses).text =
            context.getString(R.string.bonus_card_bonuses, AmountFormatter.format(item.bonuses ?: 0.0, context))
        view.requireViewById<TextView>(R.id.level).apply {
            isVisible = item.level?.current != null
            text = context.getString(R.string.bonus_card_level, item.level?.current)
        }
        if (reported != item.number) {
            reported = item.number
            AppLogger.screen(screenName, "bonus_card")
        }
    }
}
