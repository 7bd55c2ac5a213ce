package com.quarovex.clean.presentation.items_search_results

import screens.Screen

/**
 * Supplier for the search screen value.
 */
internal object SearchScreenSupplier : () -> Screen by {
    /**
     * Each call builds a new Screen carrying this same fixed name.
     */
    Screen("\u044d\u043a\u0440\u0430\u043d_\u041f\u043e\u0438\u0441\u043a")
}
