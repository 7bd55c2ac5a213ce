package catalog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quarovex.clean.domain.models.Product
import com.quarovex.gorzdrav.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import utils.formatPrice

/**
 * A paged list of program B's products in offer rows ([screenName] names the list in analytics), over valueobject items
 * ([ItemsAdapter]) or clean-domain products ([ProductsAdapter]), whose fields each reads for it (the cart states and
 * events are Product's, which Item's match by name). A row tap comes out of [itemEvents]; the cart buttons set the
 * product's event and new quantity and come out of [quantityEvents]; the one-click button out of [buyOneClickEvents].
 * The cart's answers come back through [update] and [removeItems].
 */
abstract class CartRowsAdapter<T : Any>(val screenName: String, diff: DiffUtil.ItemCallback<T>) :
    PagingDataAdapter<T, CartRowsAdapter.ViewHolder>(diff) {

    private val clicks = MutableSharedFlow<T>(extraBufferCapacity = 1)
    private val quantities = MutableSharedFlow<T>(extraBufferCapacity = 1)
    private val oneClicks = MutableSharedFlow<T>(extraBufferCapacity = 1)

    fun itemEvents(): Flow<T> = clicks
    fun quantityEvents(): Flow<T> = quantities
    fun buyOneClickEvents(): Flow<T> = oneClicks

    protected abstract fun idOf(product: T): Long
    protected abstract fun nameOf(product: T): String
    protected abstract fun priceOf(product: T): Double
    protected abstract fun stateOf(product: T): Product.ShopperViewState
    protected abstract fun quantityOf(product: T): Int
    protected abstract fun limitOf(product: T): Int?
    protected abstract fun isAvailable(product: T): Boolean
    protected abstract fun isOneClickAvailable(product: T): Boolean

    /** Sets [product]'s cart event, quantity and whether its change is in progress. */
    protected abstract fun set(product: T, event: Product.Event, quantity: Int, progress: Boolean)

    /** The products are out of the cart now. */
    fun removeItems(ids: List<Long>) = update(ids, 0)

    /** The products are in the cart with [quantity] now. */
    protected fun update(ids: List<Long>, quantity: Int) {
        snapshot().forEachIndexed { index, product ->
            if (product != null && idOf(product) in ids) {
                set(product, Product.Event.NONE, quantity, false)
                notifyItemChanged(index)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.progb_offer_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = getItem(position) ?: return
        val view = holder.itemView
        view.setOnClickListener { clicks.tryEmit(product) }
        view.requireViewById<TextView>(R.id.item_name).text = nameOf(product)
        view.requireViewById<TextView>(R.id.item_price).text = formatPrice(priceOf(product), view.context)
        val state = stateOf(product)
        view.requireViewById<View>(R.id.item_buy).apply {
            isVisible = state == Product.ShopperViewState.ADD_TO_CART && isAvailable(product)
            setOnClickListener { change(product, Product.Event.BUY, 1, holder.bindingAdapterPosition) }
        }
        view.requireViewById<View>(R.id.item_minus).apply {
            isVisible = state == Product.ShopperViewState.CHANGE_QUANTITY
            setOnClickListener {
                if (quantityOf(product) > 1) change(product, Product.Event.DEC, quantityOf(product) - 1, holder.bindingAdapterPosition)
                else change(product, Product.Event.REMOVE, 0, holder.bindingAdapterPosition)
            }
        }
        view.requireViewById<TextView>(R.id.item_quantity).apply {
            isVisible = state != Product.ShopperViewState.ADD_TO_CART
            text = if (state == Product.ShopperViewState.LOADING) "…" else quantityOf(product).toString()
        }
        view.requireViewById<View>(R.id.item_plus).apply {
            val limit = limitOf(product)
            isVisible = state == Product.ShopperViewState.CHANGE_QUANTITY && (limit == null || quantityOf(product) < limit)
            setOnClickListener { change(product, Product.Event.INC, quantityOf(product) + 1, holder.bindingAdapterPosition) }
        }
        view.requireViewById<View>(R.id.item_one_click).apply {
            isVisible = isOneClickAvailable(product)
            setOnClickListener { oneClicks.tryEmit(product) }
        }
    }

    private fun change(product: T, event: Product.Event, quantity: Int, position: Int) {
        set(product, event, quantity, true)
        if (position != RecyclerView.NO_POSITION) notifyItemChanged(position)
        quantities.tryEmit(product)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
