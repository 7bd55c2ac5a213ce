package cart

import android.view.View
import android.widget.TextView
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.CartSummary
import com.quarovex.valueobject.models.BonusesStatus
import utils.formatPrice

/** The cart's totals under its products: units, sum, discount, and the bonuses' state. */
class CartSummaryAdapter : RowAdapter(R.layout.item_cart_summary) {

    var summary: CartSummary? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun hasRow() = summary != null

    override fun bind(view: View) {
        val summary = summary ?: return
        val context = view.context
        val bonuses = when (val status = summary.bonusesStatus) {
            is BonusesStatus.Success -> status.data?.bonuses?.takeIf { status.data.displayBonuses }
                ?.let { context.getString(R.string.format_cart_bonuses, formatPrice(it.bonusCount, context)) }
            is BonusesStatus.Error -> context.getString(status.error)
            is BonusesStatus.Loading -> context.getString(status.title)
            null -> null
        }
        view.requireViewById<TextView>(R.id.summary).text = listOfNotNull(
            context.getString(R.string.format_cart_summary, summary.quantity, formatPrice(summary.amount, context)),
            context.getString(R.string.format_cart_discount, formatPrice(summary.discount, context)).takeIf { summary.discount > 0 },
            bonuses
        ).joinToString("\n")
    }
}
