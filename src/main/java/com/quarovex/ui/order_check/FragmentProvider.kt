/*
 * Function object that returns the same wrapped fragment on every call.
 */
package com.quarovex.ui.order_check

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
