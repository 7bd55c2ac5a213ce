/*
 * Wraps a Unit flow so that every collector receives values only through ButtonEnabledFilter's
 * validity check.
 */
package com.quarovex.ui.order_check

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ButtonEnabledFlow(
    private val flow: Flow<Unit>,
    private val fragment: OrderCheckFragment
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(ButtonEnabledFilter(collector, fragment))
    }
}
