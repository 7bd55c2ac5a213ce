package com.quarovex.clean.presentation.items_search_results

import holders.Holder

/**
 * Supplier of a new [Holder].
 */
internal object NewHolderSupplier : () -> Holder by {
    /**
     * Every call creates a new Holder, so no instance is ever shared.
     */
    Holder()
}
