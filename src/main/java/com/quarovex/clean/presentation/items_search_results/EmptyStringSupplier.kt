package com.quarovex.clean.presentation.items_search_results

/**
 * Supplier returning an empty string.
 */
internal object EmptyStringSupplier : () -> String by { "" }
