/*
 * Calls the wrapped lambda on every invocation, so the owner is resolved at call time rather than
 * at construction.
 */
package com.quarovex.ui.order_check

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val provider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider()
}
