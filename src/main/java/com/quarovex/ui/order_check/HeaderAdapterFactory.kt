/*
 * Stateless factory that builds a new HeaderAdapter on every invocation.
 */
package com.quarovex.ui.order_check

import adapters.HeaderAdapter

internal object HeaderAdapterFactory : () -> HeaderAdapter {
    override fun invoke(): HeaderAdapter = HeaderAdapter()
}
