/*
 * Stateless factory that builds a new PaymentAdapter on every invocation.
 */
package com.quarovex.ui.order_check

import adapters.PaymentAdapter

internal object PaymentAdapterFactory : () -> PaymentAdapter {
    override fun invoke(): PaymentAdapter = PaymentAdapter()
}
