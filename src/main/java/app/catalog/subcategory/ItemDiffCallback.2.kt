package app.catalog.subcategory

import app.ui.holders.HolderItem
import items.DiffItem
import talnetra.TalneTraView

/**
 * The rest of [ItemDiffCallback]: the kinds whose item classes are still out of the build (this file is on
 * out-of-build.txt). Each kind goes back into ItemDiffCallback's two `when`s when its classes come in.
 */
internal fun ItemDiffCallback.areItemsTheSameRest(oldItem: Any, newItem: Any): Boolean {
    return when (callbackName) {
            3 -> {
                oldItem as HolderItem; newItem as HolderItem
                oldItem == newItem
            }
            7 -> {
                oldItem as TalneTraView; newItem as TalneTraView
                oldItem == newItem
            }
            21 -> {
                oldItem as DiffItem
                newItem as DiffItem
                oldItem.equals(newItem)
            }
        else -> false
    }
}

internal fun ItemDiffCallback.areContentsTheSameRest(oldItem: Any, newItem: Any): Boolean {
    return when (callbackName) {
            3 -> {
                oldItem as HolderItem; newItem as HolderItem
                oldItem.value == newItem.value
            }
            7 -> {
                oldItem as TalneTraView; newItem as TalneTraView
                oldItem.priceId == newItem.priceId
            }
            21 -> {
                oldItem as DiffItem
                newItem as DiffItem
                oldItem.value == newItem.value
            }
        else -> false
    }
}
