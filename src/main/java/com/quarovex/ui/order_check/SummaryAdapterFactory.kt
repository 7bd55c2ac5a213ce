/*
 * Stateless factory that builds a new SummaryAdapter on every invocation.
 */
package com.quarovex.ui.order_check

import adapters.SummaryAdapter

internal object SummaryAdapterFactory : () -> SummaryAdapter {
    override fun invoke(): SummaryAdapter = SummaryAdapter()
}
