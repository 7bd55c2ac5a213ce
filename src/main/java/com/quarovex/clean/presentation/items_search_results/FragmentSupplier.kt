package com.quarovex.clean.presentation.items_search_results

import androidx.fragment.app.Fragment

/**
 * Supplier for the host fragment.
 */
internal class FragmentSupplier(private val fragment: Fragment) : () -> Fragment by {
    /**
     * Every call returns the same fragment instance passed in at construction.
     */
    fragment
}
