package app.catalog.subcategory

<<<<<<< HEAD
import app.filter.checklist.ChecklistItem
=======
import app.ui.handlers.TrackingTimeItem
>>>>>>> part-sheets1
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
<<<<<<< HEAD
            18 -> {
                oldItem as ChecklistItem
                newItem as ChecklistItem
                oldItem == newItem
=======
            16 -> {
                oldItem as TrackingTimeItem
                newItem as TrackingTimeItem
                oldItem.equals(newItem)
>>>>>>> part-sheets1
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
<<<<<<< HEAD
            18 -> {
                oldItem as ChecklistItem
                newItem as ChecklistItem
                oldItem.title == newItem.title
=======
            16 -> {
                oldItem as TrackingTimeItem
                newItem as TrackingTimeItem
                oldItem.tackingTime == newItem.tackingTime
>>>>>>> part-sheets1
            }
            21 -> {
                oldItem as DiffItem
                newItem as DiffItem
                oldItem.value == newItem.value
            }
        else -> false
    }
}
