/*
 * Binds the fragment's current view as FragmentOrderCheckBinding; requireView throws when no view
 * exists yet or any longer.
 */
package com.quarovex.ui.order_check

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.quarovex.databinding.FragmentOrderCheckBinding

class FragmentViewBindingFactory : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding = FragmentOrderCheckBinding.bind(fragment.requireView())
}
