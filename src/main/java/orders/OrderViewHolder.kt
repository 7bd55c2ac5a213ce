package orders

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import home.OrderClickHandler
import order.summary.OrderSummaryPresentationModel
import ru.zenvenix.ui.utils.design_components.order_status.OrderStatusView
import ui.binding.ItemOrderBinding
import uikit.dpToPx

/**
 * One active order card on the home screen (CardsAdapter's orders mode): its status badge, number, address
 * and sum; a tap goes to the click handler. A horizontal row gives each card a fixed width, a vertical one the
 * row's width.
 */
class OrderViewHolder(
    private val binding: ItemOrderBinding,
    orientation: OrdersOrientation,
    private val clickHandler: OrderClickHandler,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.layoutParams = RecyclerView.LayoutParams(
            if (orientation == OrdersOrientation.VERTICAL) ViewGroup.LayoutParams.MATCH_PARENT else dpToPx(300),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    fun bind(order: OrderSummaryPresentationModel) {
        (binding.orderStatus as OrderStatusView).setup(order.orderStatus)
        (binding.tvOrderNumber as TextView).text = order.number
        (binding.tvAddress as TextView).text = order.address
        (binding.tvSum as TextView).text = order.sum
        itemView.setOnClickListener { clickHandler(order) }
    }
}
