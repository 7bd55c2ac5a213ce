package com.quarovex.clean.presentation.items_search_results

import kotlinx.coroutines.flow.FlowCollector

private class SortsFilterCollector(
    val collector: FlowCollector<Unit>,
    val fragment: ItemsSearchResultFragment,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val sorts = fragment.searchViewModel.meta().value?.sorts

        // Drops the event while meta is not loaded or lists no sorts.
        if (!sorts.isNullOrEmpty()) {
            collector.emit(value)
        }
    }
}
