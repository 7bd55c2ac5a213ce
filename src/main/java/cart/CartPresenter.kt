package cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quarovex.clean.domain.models.Product
import com.quarovex.gorzdrav.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import utils.formatPrice

/**
 * The cart's product rows: name, price, quantity with − and +, and a delete button. A tap on a row
 * goes to [itemClicks], − and + to [quantityChanges] (with the product's event set to DEC or INC),
 * the delete button to [deleteClicks]; a swiped-out row ([swipe]) leaves the list and goes to
 * [swipeRemovals] until [restoreRemoved] puts it back. While not [isEnabled] the buttons do nothing.
 */
class CartPresenter : RecyclerView.Adapter<CartPresenter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private fun events() = MutableSharedFlow<Product>(extraBufferCapacity = 1)

    val itemClicks = events()
    val quantityChanges = events()
    val cartStates: SharedFlow<Product> = events()
    val buyOneClicks = events()
    val swipeRemovals = events()
    val deleteClicks = events()

    var cartItems: List<Product> = emptyList()
        private set

    var isEnabled = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** The last swiped-out row and where it stood. */
    private var removed: Pair<Int, Product>? = null

    fun submitProducts(products: List<Product>) {
        cartItems = products
        notifyDataSetChanged()
    }

    /** Shows the product's applied change: its new quantity, or no row once it is 0. */
    fun onProductAction(product: Product) {
        val index = cartItems.indexOfFirst { it.id == product.id }
        if (index < 0) return
        if (product.quantity == 0) {
            cartItems = cartItems - cartItems[index]
            notifyItemRemoved(index)
        } else {
            cartItems = cartItems.toMutableList().also { it[index] = product }
            notifyItemChanged(index)
        }
        (cartStates as MutableSharedFlow<Product>).tryEmit(product)
    }

    /** Takes the row at [position] out, to be confirmed or restored. */
    fun swipe(position: Int) {
        val product = cartItems.getOrNull(position) ?: return
        removed = position to product
        cartItems = cartItems - product
        notifyItemRemoved(position)
        swipeRemovals.tryEmit(product)
    }

    fun restoreRemoved(onDone: () -> Unit) {
        val (position, product) = removed ?: return
        removed = null
        val index = position.coerceAtMost(cartItems.size)
        cartItems = cartItems.toMutableList().also { it.add(index, product) }
        notifyItemInserted(index)
        onDone()
    }

    fun removeProduct(product: Product, onDone: () -> Unit) {
        val index = cartItems.indexOf(product)
        if (index >= 0) {
            cartItems = cartItems - product
            notifyItemRemoved(index)
        }
        onDone()
    }

    override fun getItemCount() = cartItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_cart_product, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val product = cartItems[position]
        val view = holder.itemView
        view.requireViewById<TextView>(R.id.name).text = product.name
        view.requireViewById<TextView>(R.id.price).text = formatPrice(product.price * product.quantity, view.context)
        view.requireViewById<TextView>(R.id.quantity).text = product.quantity.toString()
        view.setOnClickListener { itemClicks.tryEmit(product) }
        view.requireViewById<View>(R.id.minus).setOnClickListener { change(product, Product.Event.DEC) }
        view.requireViewById<View>(R.id.plus).setOnClickListener { change(product, Product.Event.INC) }
        view.requireViewById<View>(R.id.delete).setOnClickListener { if (isEnabled) deleteClicks.tryEmit(product) }
    }

    private fun change(product: Product, event: Product.Event) {
        if (!isEnabled) return
        product.event = event
        quantityChanges.tryEmit(product)
    }
}
