package com.quarovex.ui.order_check

import com.quarovex.clean.domain.models.DeliveryType
import com.quarovex.valueobject.DeliveryTime
import kotlinx.coroutines.flow.FlowCollector

// Forwards a delivery time only while the selected delivery type is "delivery"
class FilteredDeliveryTimeCollector(
    private val collector: FlowCollector<DeliveryTime>,
    private val fragment: OrderCheckFragment
) : FlowCollector<DeliveryTime> {
    override suspend fun emit(value: DeliveryTime) {
        // The selection is read on each emission. A null selection or another key drops the time,
        // with no buffering.
        if ((fragment.getCheckoutViewModel().getSelectedDeliveryType().value as DeliveryType?)?.key == "delivery") {
            collector.emit(value)
        }
    }
}
