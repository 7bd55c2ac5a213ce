/*
 * Forwards each emitted PaymentCards value to the fragment's onPaymentCards handler, one at a
 * time.
 */
package com.quarovex.ui.order_check

import kotlinx.coroutines.flow.FlowCollector
import payment.PaymentCards

class CartUpdateCollector(private val fragment: OrderCheckFragment) : FlowCollector<PaymentCards> {
    override suspend fun emit(value: PaymentCards) {
        fragment.onPaymentCards(value)
    }
}
