/*
 * Renders a product's bundle offers as a collapsible horizontal list under a header. The list is
 * set up once when the view is created. bindBundles then fills it from the model and uses the
 * caller's expanded flag to show or hide the list and to pick the arrow icon. Header clicks go out
 * through the callback, and arrow clicks go to the model.
 */
package ru.zenvenix.ui.main.cart.screen.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.storeselection.ui.ProductCardAdapter as BundlesAdapter
import app.list.decoration.OffsetDecoration
import uikit.setClickListenerWithDelay as setDebouncedClickListener
import uikit.dpToPx as toPx
import advertisement.args.ProductPresentationModel
import ru.zenvenix.R
import ru.zenvenix.databinding.ViewProductCardBundlesBinding

class ProductCardBundlesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    private val binding = ViewProductCardBundlesBinding
        .inflate(LayoutInflater.from(context), this)

    private val bundlesAdapter = BundlesAdapter(false)

    init {
        with(binding) {
            rvBundles.layoutManager = LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false)
            // Keeps at most one spacing decoration on the list, because each added decoration
            // applies its offsets again.
            if (rvBundles.itemDecorationCount == 0) {
                rvBundles.addItemDecoration(OffsetDecoration(12.toPx(), false, true))
            }
            rvBundles.adapter = bundlesAdapter
        }
    }

    fun bindBundles(
        productModel: ProductPresentationModel,
        needToShowBundles: Boolean,
        callback: () -> Unit
    ) {
        val createBundles = productModel.bundles

        // A null or empty bundles list hides the whole group. For example, two bundles with
        // needToShowBundles false leave the header shown, the list gone and the down arrow set.
        if (!createBundles.isNullOrEmpty()) {
            with(binding) {
                groupBundles.setVisibility(VISIBLE)
                bundlesAdapter.submitList(createBundles)
                rvBundles.setVisibility(if (needToShowBundles) VISIBLE else GONE)
                val iconForExpand =
                    if (needToShowBundles) R.drawable.ic_arrow_up_collapse else R.drawable.ic_arrow_down_expand
                ivExpand.setImageResource(iconForExpand)

                // Both listeners are set again on every bind, so they call the latest callback and
                // model; the 300 ms delay absorbs repeated taps.
                tvBundles.setDebouncedClickListener(300L) { callback() }
                ivArrow.setDebouncedClickListener(300L) { productModel.onBundlesCollectionClick() }
            }
        } else {
            binding.groupBundles.setVisibility(GONE)
        }
    }

    companion object {
        // Read by app.ui.models.DeferredAction kind 3 before it runs its callback.
        const val defaultMode = 0
    }
}
