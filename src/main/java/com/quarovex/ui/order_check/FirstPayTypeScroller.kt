/*
 * Selects and smoothly scrolls to the first payment type, when there is one, each time it is
 * invoked.
 */
package com.quarovex.ui.order_check

import com.quarovex.valueobject.PayType

class FirstPayTypeScroller(private val payTypes: List<PayType>, private val activity: OrderCheckActivity) : () -> Unit {
    override fun invoke() {
        if (payTypes.isNotEmpty()) {
            activity.paymentTypeAdapter.selectPosition(0, true, smoothScroll = true)
        }
    }
}
