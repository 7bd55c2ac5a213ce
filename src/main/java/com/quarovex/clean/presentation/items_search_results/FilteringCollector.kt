package com.quarovex.clean.presentation.items_search_results

import kotlinx.coroutines.flow.FlowCollector

/** Delegates only true values to the downstream collector. */
internal class FilteringCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Boolean> by object : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // False values are dropped silently; true values pass through unchanged to downstream.
        if (value) downstream.emit(value)
    }
}
