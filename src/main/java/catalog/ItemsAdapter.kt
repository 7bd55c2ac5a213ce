package catalog

import androidx.recyclerview.widget.DiffUtil
import com.quarovex.clean.domain.models.Product
import com.quarovex.valueobject.Item
import kotlinx.coroutines.flow.Flow

/**
 * A paged list of program B's products ([screenName] names the list in analytics), the [CartRowsAdapter] of valueobject
 * items. A row tap comes out of [itemClicks] and [itemEvents]; the cart's answers come back through [addItem] and
 * [removeItems].
 */
class ItemsAdapter(screenName: String) : CartRowsAdapter<Item>(screenName, DIFF) {

    fun itemClicks(): Flow<Item> = itemEvents()

    /** The product is in the cart with [item]'s quantity now. */
    fun addItem(item: Item) = update(listOf(item.id), item.quantity)

    override fun idOf(product: Item) = product.id
    override fun nameOf(product: Item) = product.name
    override fun priceOf(product: Item) = product.price
    override fun stateOf(product: Item) = Product.ShopperViewState.valueOf(product.shopperViewState.name)
    override fun quantityOf(product: Item) = product.quantity
    override fun limitOf(product: Item) = product.limitValue
    override fun isAvailable(product: Item) = product.isAvailable
    override fun isOneClickAvailable(product: Item) = product.isOneClickAvailable

    override fun set(product: Item, event: Product.Event, quantity: Int, progress: Boolean) {
        product.event = Item.Event.valueOf(event.name)
        product.quantity = quantity
        product.isProgress = progress
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Item>() {
            override fun areItemsTheSame(oldItem: Item, newItem: Item) = oldItem.areItemsTheSame(newItem)
            override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem.areContentsTheSame(newItem)
        }
    }
}
