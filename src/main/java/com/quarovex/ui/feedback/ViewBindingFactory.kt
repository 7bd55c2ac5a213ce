/*
 * Binds FragmentFeedbackBinding to the fragment's current view, and requireView throws if that
 * view has not been created yet or has already been destroyed.
 */
package com.quarovex.ui.feedback

import androidx.fragment.app.Fragment
import com.quarovex.databinding.FragmentFeedbackBinding

class ViewBindingFactory : (Fragment) -> FragmentFeedbackBinding {
    override fun invoke(fragment: Fragment) = FragmentFeedbackBinding.bind(fragment.requireView())
}
