/*
 * Stateless factory that builds a new ItemDecorAdapter on every invocation.
 */
package com.quarovex.ui.order_check

import adapters.ItemDecorAdapter

internal object ItemDecorFactory : () -> ItemDecorAdapter {
    override fun invoke(): ItemDecorAdapter = ItemDecorAdapter()
}
