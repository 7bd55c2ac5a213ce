package ch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.quarovex.valueobject.Item
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

/**
 * Base of program B's product-list screens: the view comes from [getLayoutId]; while the view
 * exists the product flows are collected (the screen's analytics run in them), and each quantity
 * change is applied to the screen's cart: BUY and INC add one, DEC takes one off, REMOVE takes
 * the product out, counted from the quantity the list was served with; the home screen's view model
 * sends the new quantity to the client's cart. The changed product goes back through [updateItem]
 * and the cart's product ids through [updateCartIds].
 */
abstract class BaseFragment : base.BaseFragment() {

    private val cart = linkedMapOf<Long, Int>()

    @LayoutRes
    abstract override fun getLayoutId(): Int

    abstract val emptyItems: Flow<Item>
    abstract val homeViewModel: ViewModel
    abstract val eventsFlow: Flow<Item>
    abstract val screenTitle: String
    abstract val itemsFlow: Flow<Item>
    abstract val searchQuery: String
    abstract val source: String
    abstract val itemEventsFlow: Flow<Item>

    abstract fun updateItem(item: Item)

    abstract fun updateCartIds(ids: List<Long>)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeViewModel
        merge(emptyItems, eventsFlow, itemsFlow).launchIn(viewLifecycleOwner.lifecycleScope)
        itemEventsFlow.onEach(::changeQuantity).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun changeQuantity(item: Item) {
        val quantity = when (item.event) {
            Item.Event.BUY, Item.Event.INC -> (cart[item.id] ?: item.quantity) + 1
            Item.Event.DEC -> (cart[item.id] ?: item.quantity) - 1
            Item.Event.REMOVE -> 0
            Item.Event.NONE -> return
        }
        if (quantity > 0) cart[item.id] = quantity else cart.remove(item.id)
        item.quantity = quantity.coerceAtLeast(0)
        (homeViewModel as? zg.HomeViewModel)?.setQuantity(item.id, item.quantity)
        item.event = Item.Event.NONE
        updateItem(item)
        updateCartIds(cart.keys.toList())
    }
}
