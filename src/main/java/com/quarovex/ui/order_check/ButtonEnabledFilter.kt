/*
 * Passes each value downstream only while the fragment's client adapter reports valid, and drops
 * it otherwise.
 */
package com.quarovex.ui.order_check

import kotlinx.coroutines.flow.FlowCollector

class ButtonEnabledFilter<T>(
    private val downstream: FlowCollector<T>,
    private val fragment: OrderCheckFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (clientAdapterOf(fragment).isValid()) downstream.emit(value)
    }
}
