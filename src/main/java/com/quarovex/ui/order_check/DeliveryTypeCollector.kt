/*
 * Flow collector that hands every emitted delivery type, unchanged, to the fragment's
 * onDeliveryTypeSelected handler.
 */
package com.quarovex.ui.order_check

import com.quarovex.clean.domain.models.DeliveryType
import kotlinx.coroutines.flow.FlowCollector

class DeliveryTypeCollector(
    private val fragment: OrderCheckFragment,
) : FlowCollector<DeliveryType> {
    override suspend fun emit(value: DeliveryType) {
        fragment.onDeliveryTypeSelected(value)
    }
}
