/*
 * Exposes only the true values of a Boolean source flow.
 */
package com.quarovex.ui.reminder_detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstBooleanFilterFlow(
    private val source: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call collects source anew, wrapping the caller's collector.
        source.collect(FirstBooleanFilterCollector(collector))
    }
}
