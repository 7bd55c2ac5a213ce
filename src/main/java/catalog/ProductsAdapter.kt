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
 * A paged list of clean-domain products (the twin of [ItemsAdapter]; [screenName] names the list in
 * analytics). A row tap comes out of [itemEvents] and [productEvents]; the cart buttons set the
 * product's event and new quantity and come out of [quantityEvents]; the one-click button out of
 * [buyOneClickEvents]. The cart's answers come back through [updateProduct] and [removeItems].
 */
open class ProductsAdapter(val screenName: String) : PagingDataAdapter<Product, ProductsAdapter.ViewHolder>(DIFF) {

    private val clicks = MutableSharedFlow<Product>(extraBufferCapacity = 1)
    private val quantities = MutableSharedFlow<Product>(extraBufferCapacity = 1)
    private val oneClicks = MutableSharedFlow<Product>(extraBufferCapacity = 1)

    fun itemEvents(): Flow<Product> = clicks
    fun productEvents(): Flow<Product> = clicks
    fun quantityEvents(): Flow<Product> = quantities
    fun buyOneClickEvents(): Flow<Product> = oneClicks

    /** The product is in the cart with [product]'s quantity now. */
    fun updateProduct(product: Product) = update(listOf(product.id)) { it.quantity = product.quantity }

    /** The products are out of the cart now. */
    fun removeItems(ids: List<Long>) = update(ids) { it.quantity = 0 }

    private fun update(ids: List<Long>, change: (Product) -> Unit) {
        snapshot().forEachIndexed { index, product ->
            if (product != null && product.id in ids) {
                change(product)
                product.isProgress = false
                product.event = Product.Event.NONE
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
        view.requireViewById<TextView>(R.id.item_name).text = product.name
        view.requireViewById<TextView>(R.id.item_price).text = formatPrice(product.price, view.context)
        val state = product.shopperViewState
        view.requireViewById<View>(R.id.item_buy).apply {
            isVisible = state == Product.ShopperViewState.ADD_TO_CART && product.isAvailable
            setOnClickListener { change(product, Product.Event.BUY, 1, position) }
        }
        view.requireViewById<View>(R.id.item_minus).apply {
            isVisible = state == Product.ShopperViewState.CHANGE_QUANTITY
            setOnClickListener {
                if (product.quantity > 1) change(product, Product.Event.DEC, product.quantity - 1, position)
                else change(product, Product.Event.REMOVE, 0, position)
            }
        }
        view.requireViewById<TextView>(R.id.item_quantity).apply {
            isVisible = state != Product.ShopperViewState.ADD_TO_CART
            text = if (state == Product.ShopperViewState.LOADING) "…" else product.quantity.toString()
        }
        view.requireViewById<View>(R.id.item_plus).apply {
            isVisible = state == Product.ShopperViewState.CHANGE_QUANTITY && (product.limitValue == null || product.quantity < product.limitValue)
            setOnClickListener { change(product, Product.Event.INC, product.quantity + 1, position) }
        }
        view.requireViewById<View>(R.id.item_one_click).apply {
            isVisible = product.isOneClickAvailable
            setOnClickListener { oneClicks.tryEmit(product) }
        }
    }

    private fun change(product: Product, event: Product.Event, quantity: Int, position: Int) {
        product.event = event
        product.quantity = quantity
        product.isProgress = true
        notifyItemChanged(position)
        quantities.tryEmit(product)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Product>() {
            override fun areItemsTheSame(oldItem: Product, newItem: Product) = oldItem.areItemsTheSame(newItem)
            override fun areContentsTheSame(oldItem: Product, newItem: Product) = oldItem.areContentsTheSame(newItem)
        }
    }
}
