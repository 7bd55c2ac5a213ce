/*
 * Callable that moves input focus to the email field and is used as an error callback.
 */
package com.quarovex.ui.feedback

import com.quarovex.databinding.FragmentFeedbackBinding

class EmailFocusAction(private val binding: FragmentFeedbackBinding) : () -> Unit {
    override fun invoke() {
        binding.email.requestFocus()
    }
}
