package com.quarovex.clean.presentation.items_search_results

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplier that exposes the [ViewModelStore] of the lazily resolved owner.
 */
internal class ViewModelStoreSupplier(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore by {
    /**
     * Reading value resolves the owner on first use, not at construction.
     */
    owner.value.viewModelStore
}
