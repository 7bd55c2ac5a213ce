/*
 * Hands each non-null value, cast to Resource, to the activity's delivery dates handler; null
 * values are skipped.
 */
package com.quarovex.ui.order_check

import com.quarovex.valueobject.Resource
import kotlinx.coroutines.flow.FlowCollector

public class NullableResourceSink(
    private val activity: OrderCheckActivity
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value != null) activity.onDeliveryDates(value as Resource<*>)
    }
}
