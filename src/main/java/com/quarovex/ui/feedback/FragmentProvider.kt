/*
 * Callable that always returns the Fragment given to its constructor, for code that expects a ()
 * -> Fragment supplier.
 */
package com.quarovex.ui.feedback

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
