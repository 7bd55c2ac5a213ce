package com.quarovex.ui.order_check

import kotlinx.coroutines.flow.FlowCollector

public class CanProceedCollector(
    private val collector: FlowCollector<Unit>,
    private val activity: OrderCheckActivity
) : FlowCollector<Unit> {
    // Passes the value on only when the client order section's check succeeds.
    override suspend fun emit(value: Unit) {
        // Comparing with true makes a null result block the value, like false.
        if (activity.clientOrderSection.bonusesSection == true) collector.emit(value)
    }
}
