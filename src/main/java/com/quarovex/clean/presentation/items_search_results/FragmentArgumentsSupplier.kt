/*
 * Hands out the fragment's arguments bundle on demand.
 */
package com.quarovex.clean.presentation.items_search_results

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Supplier for fragment arguments.
 */
internal class FragmentArgumentsSupplier(private val fragment: Fragment) : () -> Bundle by {
    /**
     * Arguments are read on each call, and a fragment without arguments throws
     * IllegalStateException.
     */
    fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
