/*
 * Collector that forwards each nullable Int, including null, to the payment section's onOrderState
 * handler.
 */
package com.quarovex.ui.order_check

import kotlinx.coroutines.flow.FlowCollector

class QuantityCollector(
    private val fragment: OrderCheckFragment,
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        fragment.paymentSectionOf().onOrderState(value)
    }
}
