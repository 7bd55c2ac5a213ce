/*
 * Forwards every emitted store to the activity's onStoreSelected handler unchanged, one call per
 * value.
 */
package com.quarovex.ui.order_check

import com.quarovex.valueobject.OrderCheckStore
import kotlinx.coroutines.flow.FlowCollector

class OrderCheckStoreCollector(val activity: OrderCheckActivity) : FlowCollector<OrderCheckStore> {
    override suspend fun emit(value: OrderCheckStore) {
        activity.onStoreSelected(value)
    }
}
