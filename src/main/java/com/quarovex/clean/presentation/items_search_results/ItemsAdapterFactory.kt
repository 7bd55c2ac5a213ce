package com.quarovex.clean.presentation.items_search_results

import adapters.ItemsAdapter

/**
 * Factory for [ItemsAdapter] used by search results list.
 */
internal object ItemsAdapterFactory : () -> ItemsAdapter by {
    /**
     * Each call builds a fresh adapter with editing switched off before return.
     */
    ItemsAdapter(true).apply { setEditable(false) }
}
