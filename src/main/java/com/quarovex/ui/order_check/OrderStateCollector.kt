/*
 * Collector that passes every Resource, unfiltered, to the fragment's onCheckoutLoaded handler.
 */
package com.quarovex.ui.order_check

import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

class OrderStateCollector(
    private val fragment: OrderCheckFragment,
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        fragment.onCheckoutLoaded(value)
    }
}
