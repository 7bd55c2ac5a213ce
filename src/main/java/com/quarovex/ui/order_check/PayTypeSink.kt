/*
 * Casts each emitted value to PayType and passes it to the activity's onPayType.
 */
package com.quarovex.ui.order_check

import com.quarovex.valueobject.PayType
import kotlinx.coroutines.flow.FlowCollector

public class PayTypeSink(
    private val activity: OrderCheckActivity
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        activity.onPayType(value as PayType)
    }
}
