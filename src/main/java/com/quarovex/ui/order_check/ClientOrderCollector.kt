/*
 * Forwards every client order emitted to it straight to the activity's onClientOrder handler, with
 * no filtering.
 */
package com.quarovex.ui.order_check

import com.quarovex.valueobject.ClientOrder
import kotlinx.coroutines.flow.FlowCollector

class ClientOrderCollector(val activity: OrderCheckActivity) : FlowCollector<ClientOrder> {
    override suspend fun emit(value: ClientOrder) {
        activity.onClientOrder(value)
    }
}
