package sections

import android.view.View
import android.widget.TextView
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import com.quarovex.valueobject.models.CheckoutSummary
import utils.formatPrice

/** The order's totals for the selected delivery type: the goods, the delivery cost, the bonuses spent and what is left to pay. */
class SummarySection : Section<CheckoutSummary>(R.layout.section_order_summary) {

    private var deliveryCost = 0.0
    private var bonuses = 0.0

    var summary: CheckoutSummary? = null
        set(value) {
            field = value
            setItems(listOfNotNull(value))
        }

    fun setDeliveryCost(cost: Double) {
        deliveryCost = cost
        notifyDataSetChanged()
    }

    fun setBonuses(amount: Double) {
        bonuses = amount
        notifyDataSetChanged()
    }

    override fun bind(view: View, item: CheckoutSummary, position: Int) {
        val context = view.context
        val type = item.deliveryType
        view.requireViewById<TextView>(R.id.amount).text = formatPrice(type.amount, context)
        view.requireViewById<TextView>(R.id.delivery).text = formatPrice(deliveryCost, context)
        view.requireViewById<TextView>(R.id.bonuses).text = formatPrice(bonuses, context)
        view.requireViewById<TextView>(R.id.total).text = formatPrice(type.totalAmount + deliveryCost - bonuses, context)
    }
}
