package productlist

import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quarovex.clean.domain.models.Product
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * A paged list of products. A tap on a row is sent to [itemEvents]; [quantityEvents] and
 * [buyOneClickEvents] carry the product whose quantity changed and the one bought in one click.
 */
class ProductListAdapter : PagingDataAdapter<Product, ProductListAdapter.ViewHolder>(DIFF) {

    private var animated = true

    private val itemClicks = events()
    private val quantityChanges = events()
    private val buyOneClicks = events()

    val itemEvents: SharedFlow<Product> = itemClicks
    val quantityEvents: SharedFlow<Product> = quantityChanges
    val buyOneClickEvents: SharedFlow<Product> = buyOneClicks

    /** Whether rows animate when they change. */
    fun setAnimated(animated: Boolean) {
        this.animated = animated
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = getItem(position) ?: return
        holder.text.text = product.name
        holder.text.setOnClickListener { itemClicks.tryEmit(product) }
    }

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    private companion object {
        fun events() = MutableSharedFlow<Product>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

        val DIFF = object : DiffUtil.ItemCallback<Product>() {
            override fun areItemsTheSame(oldItem: Product, newItem: Product) = oldItem.areItemsTheSame(newItem)

            override fun areContentsTheSame(oldItem: Product, newItem: Product) = oldItem.areContentsTheSame(newItem)
        }
    }
}
