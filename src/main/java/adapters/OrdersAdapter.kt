package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.Order
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The client's orders, one row each (number, arrival, amount); a tap emits the order on [itemClicks]. */
class OrdersAdapter : PagingDataAdapter<Order, OrdersAdapter.ViewHolder>(DIFF) {

    private val clicks = MutableSharedFlow<Order>(extraBufferCapacity = 1)
    val itemClicks: Flow<Order> = clicks

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.progb_item_order, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val order = getItem(position) ?: return
        val context = holder.itemView.context
        holder.number.text = context.getString(R.string.label_order_number, order.displayNumber)
        holder.info.text = order.arrivalInfo.orEmpty()
        holder.amount.text = context.getString(R.string.label_order_amount, order.amount)
        holder.itemView.setOnClickListener { clicks.tryEmit(order) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val number: TextView = view.findViewById<TextView>(R.id.orderNumber)!!
        val info: TextView = view.findViewById<TextView>(R.id.orderInfo)!!
        val amount: TextView = view.findViewById<TextView>(R.id.orderAmount)!!
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Order>() {
            override fun areItemsTheSame(oldItem: Order, newItem: Order) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Order, newItem: Order) = oldItem == newItem
        }
    }
}
