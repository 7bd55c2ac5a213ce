/*
 * Casts each emitted value to Resource and passes it to the activity's address suggestion handler.
 */
package com.quarovex.ui.order_check

import com.quarovex.valueobject.Resource
import kotlinx.coroutines.flow.FlowCollector

public class ResourceSink(
    private val activity: OrderCheckActivity
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        activity.onAddressSuggests(value as Resource<*>)
    }
}
