/*
 * Forwards each emitted Resource to the activity's onBonuses handler, one call per value,
 * unchanged.
 */
package com.quarovex.ui.order_check

import com.quarovex.valueobject.Resource
import kotlinx.coroutines.flow.FlowCollector

class ResourceUpdateCollector(val activity: OrderCheckActivity) : FlowCollector<Resource> {
    override suspend fun emit(value: Resource) {
        activity.onBonuses(value)
    }
}
