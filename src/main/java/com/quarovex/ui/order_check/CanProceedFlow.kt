/*
 * Gates the source flow so that its collectors receive a value only while the client order
 * section's bonusesSection is true.
 */
package com.quarovex.ui.order_check

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class CanProceedFlow(
    private val source: Flow<Unit>,
    private val activity: OrderCheckActivity
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) = source.collect(CanProceedCollector(collector, activity))
}
