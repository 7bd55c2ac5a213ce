/*
 * Collector that forwards each non-null Resource to the fragment's delivery dates handler.
 */
package com.quarovex.ui.order_check

import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

class NullableOrderCollector(
    private val fragment: OrderCheckFragment,
) : FlowCollector<Resource<*>?> {
    override suspend fun emit(value: Resource<*>?) {
        // Null items are skipped, so the fragment never receives null.
        if (value != null) {
            fragment.onDeliveryDatesState(value)
        }
    }
}
