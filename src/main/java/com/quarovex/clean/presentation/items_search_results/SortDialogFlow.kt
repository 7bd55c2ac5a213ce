package com.quarovex.clean.presentation.items_search_results

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import sort.SortDialog

private suspend fun FlowCollector<Unit>.showSortDialog(
    value: Unit,
    fragment: ItemsSearchResultFragment,
) {

    val sorts = fragment.searchViewModel.meta().value?.sorts ?: emptyList()

    val sortDialog = SortDialog.newInstance(sorts)

    sortDialog.show(fragment.childFragmentManager, SortDialog.tag())

    // Suspends the caller and forwards each dialog result until that result flow completes.
    emitAll(sortDialog.result())
}
