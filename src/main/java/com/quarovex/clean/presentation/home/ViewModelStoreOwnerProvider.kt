/*
 * Calls the given producer anew on each invocation, so the owner is never cached here.
 */
package com.quarovex.clean.presentation.home

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(private val producer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer()
}
