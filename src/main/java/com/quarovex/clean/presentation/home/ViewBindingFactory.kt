/*
 * Binds the fragment's existing root view through ViewBinder. requireView throws if there is no
 * view yet or it has been destroyed.
 */
package com.quarovex.clean.presentation.home

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import binding.ViewBinder

internal object ViewBindingFactory : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return ViewBinder.bind(fragment.requireView())
    }
}
