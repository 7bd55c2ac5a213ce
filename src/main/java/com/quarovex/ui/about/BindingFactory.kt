/*
 * Binds the about-screen layout to a fragment's existing root view; requireView throws if no view
 * exists yet.
 */
package com.quarovex.ui.about

import androidx.fragment.app.Fragment

import com.quarovex.databinding.FragmentAboutBinding

class BindingFactory : (Fragment) -> FragmentAboutBinding {

    override fun invoke(fragment: Fragment): FragmentAboutBinding {
        return FragmentAboutBinding.bind(fragment.requireView())
    }

}
