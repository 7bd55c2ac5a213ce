/*
 * Folds the stored product changes into paged data one at a time, in list order, so each change
 * sees the result of the ones before it. Each change wraps the current CombinedFlow in one more
 * ReducerUtils.transform step: list items go through applyToListItem and details items through
 * applyToDetailsItem.
 */
package app.state4

import app.paging.CombinedFlow
import app.paging.ReducerUtils

/**
 * Applies the stored product changes to paged items, one variant per kind of item.
 */
class ItemsMappingLambda {

    fun mapListItems(
        pagingData: CombinedFlow,
        changes: List<ProductChange>
    ): CombinedFlow {
        var result = pagingData
        for (change in changes) {
            // Branching on the subtype lets each branch call the applyTo method of the smart-cast
            // change; an empty changes list returns pagingData as given.
            result = when (change) {
                is ChangeCount -> ReducerUtils.transform(result) { item -> change.applyToListItem(item) }
                is ChangeFavorite -> ReducerUtils.transform(result) { item -> change.applyToListItem(item) }
                is ChangeAvailability -> ReducerUtils.transform(result) { item -> change.applyToListItem(item) }
            }
        }
        return result
    }

    fun mapDetailsItems(
        pagingData: CombinedFlow,
        changes: List<ProductChange>
    ): CombinedFlow {
        var result = pagingData
        for (change in changes) {
            result = when (change) {
                is ChangeCount -> ReducerUtils.transform(result) { item -> change.applyToDetailsItem(item) }
                is ChangeFavorite -> ReducerUtils.transform(result) { item -> change.applyToDetailsItem(item) }
                is ChangeAvailability -> ReducerUtils.transform(result) { item -> change.applyToDetailsItem(item) }
            }
        }
        return result
    }
}
