package app.catalog.subcategory

import app.cards.ListItemModel
import app.filter.FilterItem
import app.filter.checklist.ChecklistItem
import app.search2.CategoryItem
import app.search2.ChipsItem
import app.search2.HeightItem
import app.search2.PopularProductItem
import app.search2.SearchItem
import app.search2.SearchItem2
import app.search2.SuggestionItem
import app.ui.handlers.TrackingTimeItem
import app.ui.holders.HolderItem
import items.DiffItem
import talnetra.TalneTraView

/**
 * The rest of [ItemDiffCallback]: the kinds whose item classes are still out of the build (this file is on
 * out-of-build.txt). Each kind goes back into ItemDiffCallback's two `when`s when its classes come in.
 */
internal fun ItemDiffCallback.areItemsTheSameRest(oldItem: Any, newItem: Any): Boolean {
    return when (callbackName) {
            1 -> {
                oldItem as SearchItem2; newItem as SearchItem2

                // The class check makes the result false across different SearchItem2 subclasses,
                // even where equals would accept the pair.
                oldItem::class.java == newItem::class.java && oldItem == newItem
            }
            3 -> {
                oldItem as HolderItem; newItem as HolderItem
                oldItem == newItem
            }
            5 -> {
                oldItem as ListItemModel; newItem as ListItemModel
                oldItem == newItem
            }
            7 -> {
                oldItem as TalneTraView; newItem as TalneTraView
                oldItem == newItem
            }
            10 -> {
                oldItem as FilterItem; newItem as FilterItem
                oldItem == newItem
            }
            16 -> {
                oldItem as TrackingTimeItem
                newItem as TrackingTimeItem
                oldItem.equals(newItem)
            }
            18 -> {
                oldItem as ChecklistItem
                newItem as ChecklistItem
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
            1 -> {
                oldItem as SearchItem2; newItem as SearchItem2

                // Each subtype compares only its own key field. A pair of different subtypes falls
                // to else and always counts as changed.
                when {
                    oldItem is SuggestionItem && newItem is SuggestionItem -> {
                        oldItem.suggestion == newItem.suggestion
                    }
                    oldItem is ChipsItem && newItem is ChipsItem -> {
                        oldItem.chips == newItem.chips
                    }
                    oldItem is CategoryItem && newItem is CategoryItem -> {
                        oldItem.categoryName == newItem.categoryName
                    }
                    oldItem is PopularProductItem && newItem is PopularProductItem -> {
                        oldItem == newItem
                    }
                    oldItem is SearchItem && newItem is SearchItem -> {
                        oldItem.query == newItem.query
                    }
                    oldItem is HeightItem && newItem is HeightItem -> {
                        // HeightItem carries nothing compared here, so two of them never trigger a
                        // rebind.
                        true
                    }
                    else -> false
                }
            }
            3 -> {
                oldItem as HolderItem; newItem as HolderItem
                oldItem.value == newItem.value
            }
            5 -> {
                oldItem as ListItemModel; newItem as ListItemModel
                oldItem.id == newItem.id
            }
            7 -> {
                oldItem as TalneTraView; newItem as TalneTraView
                oldItem.priceId == newItem.priceId
            }
            10 -> {
                oldItem as FilterItem; newItem as FilterItem
                oldItem == newItem
            }
            16 -> {
                oldItem as TrackingTimeItem
                newItem as TrackingTimeItem
                oldItem.tackingTime == newItem.tackingTime
            }
            18 -> {
                oldItem as ChecklistItem
                newItem as ChecklistItem
                oldItem.title == newItem.title
            }
            21 -> {
                oldItem as DiffItem
                newItem as DiffItem
                oldItem.value == newItem.value
            }
        else -> false
    }
}
