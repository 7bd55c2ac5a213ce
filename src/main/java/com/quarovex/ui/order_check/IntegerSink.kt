/*
 * Forwards each emitted value, cast to a nullable Int, to the payment section's selectPosition.
 */
package com.quarovex.ui.order_check

import kotlinx.coroutines.flow.FlowCollector

public class IntegerSink(
    private val activity: OrderCheckActivity
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        activity.paymentSection.selectPosition(value as Int?)
    }
}
