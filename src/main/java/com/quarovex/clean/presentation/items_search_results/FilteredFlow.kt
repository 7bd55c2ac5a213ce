package com.quarovex.clean.presentation.items_search_results

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that passes on only the true values of [source].
 */
internal class FilteredFlow(
    private val source: Flow<Boolean>,
) : Flow<Boolean> by object : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect starts a new collection of source; false values never reach collector.
        source.collect(FilteringCollector(collector))
    }
}
