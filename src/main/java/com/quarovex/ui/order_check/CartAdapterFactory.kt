/*
 * Stateless factory that builds a new CartAdapter on every invocation.
 */
package com.quarovex.ui.order_check

import cart.CartAdapter

internal object CartAdapterFactory : () -> CartAdapter {
    override fun invoke(): CartAdapter = CartAdapter()
}
