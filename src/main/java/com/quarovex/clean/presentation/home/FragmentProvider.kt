/*
 * Wraps one Fragment as a no-argument function that returns that same instance every time.
 */
package com.quarovex.clean.presentation.home

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
