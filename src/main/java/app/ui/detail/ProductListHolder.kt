/*
 * Binds a bundle info item to its RecyclerView root, adds a 12 dp horizontal offset decoration
 * once, and hands the item's list to the adapter.
 */
package app.ui.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.items.view.BundleProductsInfoView
import app.items.view.ListItem
import app.list.decoration.OffsetDecoration
import app.state4.UiUtils
import app.storeselection.ui.ProductCardAdapter
import ui.binding.RecyclerPairBinding

internal class ProductListHolder(
    private val rootView: View,
) : BaseHolder(rootView) {
    private val binding = (rootView as RecyclerView).let { RecyclerPairBinding(it, it, 1) }

    @JvmField
    var adapter: ProductCardAdapter? = null

    override fun bind(item: ListItem) {
        item as BundleProductsInfoView

        val rv = binding.second

        // The count check keeps a recycled holder from adding a second decoration when it is
        // rebound.
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(OffsetDecoration(UiUtils.dpToPx(12), add = false, horizontal = true))
        }

        // A null adapter leaves the list detached and without items.
        if (rv.adapter != adapter) rv.adapter = adapter

        adapter?.setItems(item.list)
    }
}
