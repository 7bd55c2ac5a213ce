/*
 * Resolves the CreationExtras used for view model creation by trying three sources in turn.
 */
package com.quarovex.clean.presentation.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class DefaultCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * A supplied producer always wins, because its result is non-null. Otherwise, an owner
     * implementing HasDefaultViewModelProviderFactory supplies its defaults, and any other owner
     * gives CreationExtras.Empty. The lazy owner is only forced when no producer is given.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
