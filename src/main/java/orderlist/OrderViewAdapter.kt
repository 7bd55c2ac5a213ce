package orderlist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.orders.OrderSummaryDomainModel
import ru.zenvenix.ui.utils.design_components.order_status.OrderStatusView
import status.ActivityHelper
import status.ErrorMapper
import ui.binding.ItemOrderBinding
import utils.formatPrice

/**
 * The pages of program A's orders list (ui.main.orders.OrdersFragment): one item_order row per order summary,
 * its status badge (as PriceLabelMapper builds it), number, address and sum; a tap hands the order to [onOrderClick].
 */
class OrderViewAdapter(
    private val onOrderClick: (OrderSummaryDomainModel) -> Unit,
) : PagingDataAdapter<Any, OrderViewAdapter.OrderViewHolder>(Diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OrderViewHolder(ItemOrderBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val order = getItem(position) as OrderSummaryDomainModel? ?: return
        holder.bind(order)
        holder.itemView.setOnClickListener { onOrderClick(order) }
    }

    class OrderViewHolder(private val binding: ItemOrderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(order: OrderSummaryDomainModel) {
            (binding.orderStatus as OrderStatusView).setup(ErrorMapper().mapError(order.status, ActivityHelper))
            (binding.tvOrderNumber as TextView).text = order.number
            (binding.tvAddress as TextView).text = order.address
            (binding.tvSum as TextView).text = formatPrice(order.cost, itemView.context)
        }
    }

    private object Diff : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) =
            (oldItem as? OrderSummaryDomainModel)?.id == (newItem as? OrderSummaryDomainModel)?.id

        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }
}
