/*
 * Passes each loading flag unchanged to the payment section's setLoading.
 */
package com.quarovex.ui.order_check

import kotlinx.coroutines.flow.FlowCollector

class LoadingStateEmitter(
    private val fragment: OrderCheckFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        paymentSectionOf(fragment).setLoading(value)
    }
}
