/*
 * Supplies CreationExtras for a view model request. A given producer wins; otherwise the lazily
 * resolved owner's default extras are used, or empty extras if the owner has no default factory.
 */
package com.quarovex.clean.presentation.items_search_results

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplier for creation extras, falling back to the owner's default extras.
 */
internal class CreationExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras by {
    /**
     * The owner is resolved only when no producer was passed, since invoke never yields null.
     */
    extrasProducer?.invoke()
        ?: ownerLazy.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
}
