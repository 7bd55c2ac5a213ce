/*
 * Binds a bundle list item to a RecyclerView root, adds the divider and offset decorations once,
 * and feeds the item's list to the holder's adapter.
 */
package app.ui.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.items.view.BundleProductsView
import app.items.view.ListItem
import app.list.decoration.InsetDividerDecoration
import app.list.decoration.OffsetDecoration
import app.state4.UiUtils
import app.storeselection.ui.ProductCardAdapter
import ru.zenvenix.R
import ui.binding.RecyclerPairBinding

internal class DividedProductListHolder(
    private val rootView: View,
) : BaseHolder(rootView) {
    /**
     * The root view must be a RecyclerView; it serves as both views of the pair binding.
     */
    private val binding = (rootView as RecyclerView).let { RecyclerPairBinding(it, it, 1) }

    @JvmField
    var adapter: ProductCardAdapter? = null

    override fun bind(item: ListItem) {
        val options = item as BundleProductsView

        val binding = binding
        val rv = binding.second

        // Decorations are added only on the first bind, so a recycled holder does not pile up
        // duplicates on each rebind.
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(
                InsetDividerDecoration(
                    binding.first.context,
                    R.drawable.ic_bundle_product_divider,
                    UiUtils.dpToPx(48),
                    UiUtils.dpToPx(6),
                ),
            )

            rv.addItemDecoration(OffsetDecoration(UiUtils.dpToPx(12), add = false, horizontal = true))
        }

        // The adapter is reassigned only when it has changed; if it is null, the list is detached
        // and no items are set.
        if (rv.adapter != adapter) rv.adapter = adapter

        adapter?.setItems(options.list)
    }
}
