package catalog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.Item
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import utils.formatPrice

/**
 * A paged list of program B's products ([screenName] names the list in analytics). A row tap comes
 * out of [itemClicks] and [itemEvents]; the cart buttons set the product's event and new quantity
 * and come out of [quantityEvents]; the one-click button out of [buyOneClickEvents]. The cart's
 * answers come back through [addItem] and [removeItems].
 */
class ItemsAdapter(val screenName: String) : PagingDataAdapter<Item, ItemsAdapter.ViewHolder>(DIFF) {

    private val clicks = MutableSharedFlow<Item>(extraBufferCapacity = 1)
    private val quantities = MutableSharedFlow<Item>(extraBufferCapacity = 1)
    private val oneClicks = MutableSharedFlow<Item>(extraBufferCapacity = 1)

    fun itemEvents(): Flow<Item> = clicks
    fun itemClicks(): Flow<Item> = clicks
    fun quantityEvents(): Flow<Item> = quantities
    fun buyOneClickEvents(): Flow<Item> = oneClicks

    /** The product is in the cart with [item]'s quantity now. */
    fun addItem(item: Item) = update(listOf(item.id)) { it.quantity = item.quantity }

    /** The products are out of the cart now. */
    fun removeItems(ids: List<Long>) = update(ids) { it.quantity = 0 }

    private fun update(ids: List<Long>, change: (Item) -> Unit) {
        snapshot().forEachIndexed { index, item ->
            if (item != null && item.id in ids) {
                change(item)
                item.isProgress = false
                item.event = Item.Event.NONE
                notifyItemChanged(index)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.progb_offer_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        val view = holder.itemView
        view.setOnClickListener { clicks.tryEmit(item) }
        view.requireViewById<TextView>(R.id.item_name).text = item.name
        view.requireViewById<TextView>(R.id.item_price).text = formatPrice(item.price, view.context)
        val state = item.shopperViewState
        view.requireViewById<View>(R.id.item_buy).apply {
            isVisible = state == Item.ShopperViewState.ADD_TO_CART && item.isAvailable
            setOnClickListener { change(item, Item.Event.BUY, 1, position) }
        }
        view.requireViewById<View>(R.id.item_minus).apply {
            isVisible = state == Item.ShopperViewState.CHANGE_QUANTITY
            setOnClickListener {
                if (item.quantity > 1) change(item, Item.Event.DEC, item.quantity - 1, position)
                else change(item, Item.Event.REMOVE, 0, position)
            }
        }
        view.requireViewById<TextView>(R.id.item_quantity).apply {
            isVisible = state != Item.ShopperViewState.ADD_TO_CART
            text = if (state == Item.ShopperViewState.LOADING) "…" else item.quantity.toString()
        }
        view.requireViewById<View>(R.id.item_plus).apply {
            isVisible = state == Item.ShopperViewState.CHANGE_QUANTITY && (item.limitValue == null || item.quantity < item.limitValue)
            setOnClickListener { change(item, Item.Event.INC, item.quantity + 1, position) }
        }
        view.requireViewById<View>(R.id.item_one_click).apply {
            isVisible = item.isOneClickAvailable
            setOnClickListener { oneClicks.tryEmit(item) }
        }
    }

    private fun change(item: Item, event: Item.Event, quantity: Int, position: Int) {
        item.event = event
        item.quantity = quantity
        item.isProgress = true
        notifyItemChanged(position)
        quantities.tryEmit(item)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Item>() {
            override fun areItemsTheSame(oldItem: Item, newItem: Item) = oldItem.areItemsTheSame(newItem)
            override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem.areContentsTheSame(newItem)
        }
    }
}
