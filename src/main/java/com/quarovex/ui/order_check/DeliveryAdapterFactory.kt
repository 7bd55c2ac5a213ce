/*
 * Stateless factory that builds a new DeliveryAdapter on every invocation.
 */
package com.quarovex.ui.order_check

import adapters.DeliveryAdapter

internal object DeliveryAdapterFactory : () -> DeliveryAdapter {
    override fun invoke(): DeliveryAdapter = DeliveryAdapter()
}
