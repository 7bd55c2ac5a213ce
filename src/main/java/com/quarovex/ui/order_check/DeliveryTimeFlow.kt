/*
 * Wraps a delivery-time flow so that collectors only receive values while the checkout's selected
 * delivery type has the key "delivery".
 */
package com.quarovex.ui.order_check

import com.quarovex.valueobject.DeliveryTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeliveryTimeFlow(
    private val flow: Flow<DeliveryTime>,
    private val fragment: OrderCheckFragment
) :
    Flow<DeliveryTime> {
    /**
     * The selected type is checked again at each emission, not once when collection starts.
     */
    override suspend fun collect(collector: FlowCollector<DeliveryTime>) {
        flow.collect(FilteredDeliveryTimeCollector(collector, fragment))
    }
}
