/*
 * Yields the source's values with every false removed, wrapping each downstream collector in
 * TrueFilterCollectorD.
 */
package com.quarovex.ui.feedback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrueFilterFlowD(private val source: Flow<Boolean>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(TrueFilterCollectorD(collector))
    }
}
