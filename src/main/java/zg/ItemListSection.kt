package zg

import android.view.View
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.Item
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Products with their price and a buy button: the button asks to put one more in the cart (an
 * item with [Item.Event.BUY] or [Item.Event.INC] comes out of [changes]). [screen] names the list
 * in the analytics.
 */
class ItemListSection(val screen: String) : CardListSection<Item>() {

    private val quantityChanges = MutableSharedFlow<Item>(extraBufferCapacity = 1)
    private var cartIds: Set<Long> = emptySet()

    val changes: Flow<Item> get() = quantityChanges

    override fun title(item: Item): CharSequence = item.name

    override fun text(view: View, item: Item): CharSequence = view.context.getString(R.string.home_price, item.price)

    override fun button(view: View, item: Item): CharSequence =
        if (item.id in cartIds) view.context.getString(R.string.home_in_cart, item.quantity)
        else view.context.getString(R.string.home_buy)

    override fun onButton(item: Item, position: Int) {
        item.event = if (item.id in cartIds) Item.Event.INC else Item.Event.BUY
        quantityChanges.tryEmit(item)
    }

    /** Shows the new state of [item] where the list holds it. */
    fun updateItem(item: Item) {
        val index = items.indexOfFirst { it.id == item.id }
        if (index >= 0) {
            items[index].quantity = item.quantity
            notifyItemChanged(index)
        }
    }

    /** Marks the products now in the cart. */
    fun updateCartIds(ids: List<Long>) {
        cartIds = ids.toSet()
        notifyDataSetChanged()
    }
}
