/*
 * Collector that forwards every Resource, with no filtering, to the fragment's onAddressSuggests
 * handler.
 */
package com.quarovex.ui.order_check

import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

class OrderSummaryCollector(
    private val fragment: OrderCheckFragment,
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        fragment.onAddressSuggests(value)
    }
}
