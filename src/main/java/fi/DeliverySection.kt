package fi

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import com.quarovex.valueobject.Order
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The signed-in client's orders on the home screen, page by page; a tap on one comes out of [orderClicks]. */
class DeliverySection : PagingDataAdapter<Order, Section.Holder>(DIFF) {

    private val taps = MutableSharedFlow<Order>(extraBufferCapacity = 1)

    val orderClicks: Flow<Order> get() = taps

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Section.Holder(LayoutInflater.from(parent.context).inflate(R.layout.section_row, parent, false))

    override fun onBindViewHolder(holder: Section.Holder, position: Int) {
        val order = getItem(position) ?: return
        val view = holder.itemView
        view.requireViewById<TextView>(R.id.title).text = view.context.getString(R.string.home_order, order.displayNumber)
        view.requireViewById<TextView>(R.id.text).text = order.status?.name
        view.requireViewById<TextView>(R.id.action).visibility = android.view.View.GONE
        view.requireViewById<TextView>(R.id.close).visibility = android.view.View.GONE
        view.setOnClickListener { taps.tryEmit(order) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Order>() {
            override fun areItemsTheSame(oldItem: Order, newItem: Order) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Order, newItem: Order) = oldItem == newItem
        }
    }
}
