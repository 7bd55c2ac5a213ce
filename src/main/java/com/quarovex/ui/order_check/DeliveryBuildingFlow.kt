/*
 * Wraps a Unit flow so that every collector receives only values that pass
 * DeliveryBuildingFilter's building check.
 */
package com.quarovex.ui.order_check

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeliveryBuildingFlow(
    private val flow: Flow<Unit>,
    private val fragment: OrderCheckFragment
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(DeliveryBuildingFilter(collector, fragment))
    }
}
