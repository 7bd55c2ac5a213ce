package productlist

import advertisement.args.ProductPresentationModel
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.zenvenix.ui.main.cart.screen.views.ProductCardHorizontalView

/**
 * The purchases screen's offered products (PurchasesFragment's products block): each
 * ProductPresentationModel as a horizontal card.
 */
class ProductsAdapter : ListAdapter<Any, ProductsAdapter.Holder>(object : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any) =
        (oldItem as? ProductPresentationModel)?.id == (newItem as? ProductPresentationModel)?.id
    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}) {

    class Holder(val card: ProductCardHorizontalView) : RecyclerView.ViewHolder(card)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        ProductCardHorizontalView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        (getItem(position) as? ProductPresentationModel)?.let { holder.card.setProduct(it) }
    }
}
