package com.quarovex.clean.presentation.items_search_results

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class FilteredFlow2(
    val source: Flow<Unit>,
    val fragment: ItemsSearchResultFragment,
) : Flow<Unit> {

    /**
     * Each collection wraps the downstream collector, passing on only events that occur while
     * sorts exist.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(SortsFilterCollector(collector, fragment))
    }
}
