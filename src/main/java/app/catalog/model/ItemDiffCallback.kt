/*
 * Tells DiffUtil whether two list entries are the same item and whether their contents match. The
 * model type comes from the kind given at construction: 0 is order summaries, 1 is ItemProfitable,
 * 2 is long banners, and any other value is short banners. Both entries are cast to that type, so
 * a list using this callback must hold only that type, or the cast throws ClassCastException.
 */
package app.catalog.model

import androidx.recyclerview.widget.DiffUtil
import order.summary.OrderSummaryPresentationModel

class ItemDiffCallback(private val kind: Int) : DiffUtil.ItemCallback<Any>() {

    /**
     * Content equality goes through ==, so it relies on each type's equals; for the banner data
     * classes that compares id and imageUrl.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            0 -> oldItem as OrderSummaryPresentationModel == newItem as OrderSummaryPresentationModel
            1 -> oldItem as ItemProfitable == newItem as ItemProfitable
            2 -> oldItem as ItemLongBannerView == newItem as ItemLongBannerView
            else -> oldItem as ItemShortBannerView == newItem as ItemShortBannerView
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            0 -> (oldItem as OrderSummaryPresentationModel).id == (newItem as OrderSummaryPresentationModel).id
            // Identity depends on the subtype pair. Banner groups match by hashCode, products by
            // id, and OrdersState by the hash of its items; a mixed pair or any other subtype
            // gives false.
            1 -> {
                oldItem as ItemProfitable
                newItem as ItemProfitable
                // Items of different kinds are never the same item
                when {
                    oldItem is LongPromoBannersView && newItem is LongPromoBannersView ->
                        oldItem.hashCode() == newItem.hashCode()

                    oldItem is ShortPromoBannersView && newItem is ShortPromoBannersView ->
                        oldItem.hashCode() == newItem.hashCode()

                    oldItem is ProductsView && newItem is ProductsView ->
                        oldItem.id == newItem.id

                    else -> oldItem is OrdersState && newItem is OrdersState &&
                        oldItem.items.hashCode() == newItem.items.hashCode()
                }
            }
            2 -> (oldItem as ItemLongBannerView).id == (newItem as ItemLongBannerView).id
            else -> (oldItem as ItemShortBannerView).id == (newItem as ItemShortBannerView).id
        }
    }

    companion object {
        /**
         * Fixed to kind 0, so it only fits order summary lists.
         */
        val SHARED_INSTANCE: ItemDiffCallback = ItemDiffCallback(0)
    }
}
