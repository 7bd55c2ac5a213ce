/*
 * Callable that moves input focus to the phone field and is used as an error callback.
 */
package com.quarovex.ui.feedback

import com.quarovex.databinding.FragmentFeedbackBinding

class PhoneFocusAction(private val binding: FragmentFeedbackBinding) : () -> Unit {
    override fun invoke() {
        binding.phoneView.requestFocus()
    }
}
