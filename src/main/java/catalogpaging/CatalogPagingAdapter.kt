package catalogpaging

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import advertisement.args.ProductPresentationModel
import ru.zenvenix.ui.main.cart.screen.views.ProductCardHorizontalView

/**
 * The catalog's product list: each page item (a ProductPresentationModel from CatalogPagingSource) as a horizontal card.
 */
class CatalogPagingAdapter : PagingDataAdapter<Any, ProductCardHolder>(ProductCardDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductCardHolder.create(parent)

    override fun onBindViewHolder(holder: ProductCardHolder, position: Int) = holder.bind(getItem(position))
}

/** Two items are the same card when they are the same product (also productlist.ProductsAdapter's rule). */
object ProductCardDiff : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any) =
        (oldItem as? ProductPresentationModel)?.id == (newItem as? ProductPresentationModel)?.id
    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}

/** A ProductPresentationModel as a horizontal card, full width. */
class ProductCardHolder(val card: ProductCardHorizontalView) : RecyclerView.ViewHolder(card) {

    fun bind(item: Any?) {
        (item as? ProductPresentationModel)?.let { card.setProduct(it) }
    }

    companion object {
        fun create(parent: ViewGroup) = ProductCardHolder(
            ProductCardHorizontalView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        )
    }
}
