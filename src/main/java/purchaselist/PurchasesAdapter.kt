package purchaselist

import advertisement.args.ProductPresentationModel
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.offers.LoadStateChanges
import app.offers.OfferResultBase
import ru.zenvenix.ui.main.cart.screen.views.ProductCardHorizontalView

/**
 * The purchased products, page by page (each page item a ProductPresentationModel from
 * StorePagingSource), as horizontal cards. The action listener gets every load state change as
 * [LoadStateChanges].
 */
class PurchasesAdapter : PagingDataAdapter<Any, PurchasesAdapter.Holder>(object : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any) =
        (oldItem as? ProductPresentationModel)?.id == (newItem as? ProductPresentationModel)?.id
    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}) {

    class Holder(val card: ProductCardHorizontalView) : RecyclerView.ViewHolder(card)

    fun setOnActionListener(listener: (OfferResultBase) -> Unit) {
        addLoadStateListener { listener(LoadStateChanges(it, itemCount)) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        ProductCardHorizontalView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        (getItem(position) as? ProductPresentationModel)?.let { holder.card.setProduct(it) }
    }
}
