/*
 * Forwards each emitted Resource to the activity's onOrderCheck handler. The class is internal, so
 * it is usable only within this module.
 */
package com.quarovex.ui.order_check

import com.quarovex.valueobject.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class ResourceStateCollector(private val activity: OrderCheckActivity) : FlowCollector<Resource> {
    override suspend fun emit(value: Resource) {
        activity.onOrderCheck(value)
    }
}
