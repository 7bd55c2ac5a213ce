package com.quarovex.clean.presentation.items_search_results

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Owner supplier delegating to a producer to obtain the view model store owner.
 */
internal class ViewModelOwnerSupplier(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner by {
    /**
     * The producer runs again on every call; nothing is cached here.
     */
    ownerProducer()
}
