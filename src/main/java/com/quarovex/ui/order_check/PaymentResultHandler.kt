package com.quarovex.ui.order_check

import com.quarovex.valueobject.OrderConfirm
import com.quarovex.valueobject.PaymentStatus

/**
 * The confirmed order is kept so the callback can open the success screen.
 */
class PaymentResultHandler(private val activity: OrderCheckActivity, private val confirm: OrderConfirm) {
    // The result value is not looked at; the order is always shown with the error status
    fun onPaymentResult(isPaid: Boolean) {
        activity.launchSuccessScreen(confirm, PaymentStatus.error)
    }
}
