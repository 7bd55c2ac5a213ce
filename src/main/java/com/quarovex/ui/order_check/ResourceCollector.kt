/*
 * Hands each Resource wrapping an OrderConfirm to the activity's onPaymentResult, one call per
 * emitted value, with no filtering.
 */
package com.quarovex.ui.order_check

import com.quarovex.valueobject.OrderConfirm
import com.quarovex.valueobject.Resource
import kotlinx.coroutines.flow.FlowCollector

class ResourceCollector(val activity: OrderCheckActivity) : FlowCollector<Resource<OrderConfirm>> {
    override suspend fun emit(value: Resource<OrderConfirm>) {
        activity.onPaymentResult(value)
    }
}
