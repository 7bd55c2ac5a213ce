/*
 * Collector that passes each emitted PayType straight to the fragment's onPayTypeSelected handler.
 */
package com.quarovex.ui.order_check

import com.quarovex.valueobject.PayType
import kotlinx.coroutines.flow.FlowCollector

class PayTypeCollector(
    private val fragment: OrderCheckFragment,
) : FlowCollector<PayType> {
    override suspend fun emit(value: PayType) {
        fragment.onPayTypeSelected(value)
    }
}
