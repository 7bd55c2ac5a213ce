package productlist

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import catalogpaging.ProductCardDiff
import catalogpaging.ProductCardHolder

/**
 * The purchases screen's offered products (PurchasesFragment's products block): each
 * ProductPresentationModel as a horizontal card, as the catalog's list shows them.
 */
class ProductsAdapter : ListAdapter<Any, ProductCardHolder>(ProductCardDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductCardHolder.create(parent)

    override fun onBindViewHolder(holder: ProductCardHolder, position: Int) = holder.bind(getItem(position))
}
