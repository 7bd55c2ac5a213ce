/*
 * Passes each emitted Throwable to the fragment's onBonusesError handler.
 */
package com.quarovex.ui.order_check

import kotlinx.coroutines.flow.FlowCollector

class ErrorCollector(private val fragment: OrderCheckFragment) : FlowCollector<Throwable> {
    override suspend fun emit(value: Throwable) {
        fragment.onBonusesError(value)
    }
}
