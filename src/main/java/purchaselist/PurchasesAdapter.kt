package purchaselist

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import app.offers.LoadStateChanges
import app.offers.OfferResultBase
import catalogpaging.ProductCardDiff
import catalogpaging.ProductCardHolder

/**
 * The purchased products, page by page (each page item a ProductPresentationModel from
 * StorePagingSource), as horizontal cards like the catalog's. The action listener gets every load state change as
 * [LoadStateChanges].
 */
class PurchasesAdapter : PagingDataAdapter<Any, ProductCardHolder>(ProductCardDiff) {

    fun setOnActionListener(listener: (OfferResultBase) -> Unit) {
        addLoadStateListener { listener(LoadStateChanges(it, itemCount)) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductCardHolder.create(parent)

    override fun onBindViewHolder(holder: ProductCardHolder, position: Int) = holder.bind(getItem(position))
}
