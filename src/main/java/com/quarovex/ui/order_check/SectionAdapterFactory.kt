/*
 * Stateless factory that builds a new SectionAdapter on every invocation.
 */
package com.quarovex.ui.order_check

import adapters.SectionAdapter

internal object SectionAdapterFactory : () -> SectionAdapter {
    override fun invoke(): SectionAdapter = SectionAdapter()
}
