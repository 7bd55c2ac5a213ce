package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quarovex.clean.domain.models.Product
import com.quarovex.gorzdrav.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The product's analogs, paged, as cards in a row: name, price and the quantity in the cart; a
 * tapped card comes out of [clicks]. The cart's answers update the cards ([updateProduct],
 * [updateIds]); a hidden adapter shows no cards.
 */
class AnalogsAdapter : PagingDataAdapter<Product, AnalogsAdapter.ViewHolder>(Diff) {

    private val clicked = MutableSharedFlow<Product>(extraBufferCapacity = 1)
    private var visible = true

    val clicks: Flow<Product> = clicked

    fun setVisible(visible: Boolean) {
        if (this.visible == visible) return
        this.visible = visible
        notifyDataSetChanged()
    }

    /** Takes the cart's quantity of [product] into its card, if it is shown. */
    fun updateProduct(product: Product) {
        snapshot().forEachIndexed { index, item ->
            if (item?.id == product.id) {
                item.quantity = product.quantity
                item.isFavorite = product.isFavorite
                notifyItemChanged(index)
            }
        }
    }

    /** The cart now holds only the products [ids]: the other cards show none in the cart. */
    fun updateIds(ids: List<Long>) {
        snapshot().forEachIndexed { index, item ->
            if (item != null && item.quantity != 0 && item.id !in ids) {
                item.quantity = 0
                notifyItemChanged(index)
            }
        }
    }

    override fun getItemCount(): Int = if (visible) super.getItemCount() else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_details_analog, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = getItem(position) ?: return
        holder.name.text = product.name
        holder.price.text = holder.itemView.context.getString(R.string.item_details_price, product.price)
        holder.quantity.text = if (product.quantity > 0) product.quantity.toString() else ""
        holder.itemView.setOnClickListener { clicked.tryEmit(product) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.requireViewById(R.id.name)
        val price: TextView = view.requireViewById(R.id.price)
        val quantity: TextView = view.requireViewById(R.id.quantity)
    }

    private object Diff : DiffUtil.ItemCallback<Product>() {
        override fun areItemsTheSame(oldItem: Product, newItem: Product) = oldItem.areItemsTheSame(newItem)
        override fun areContentsTheSame(oldItem: Product, newItem: Product) = oldItem.areContentsTheSame(newItem)
    }
}
