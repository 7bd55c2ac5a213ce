/*
 * Boolean flow that re-emits only its upstream's true values by wrapping each incoming collector
 * in a FilteredCollector.
 */
package com.quarovex.ui.order_check

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** `this.filter { it }.collect(collector)`. */
class FilteredFlow(
    private val upstream: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FilteredCollector(collector))
    }
}
