/*
 * Clears the error state of the subject field and then navigates to the feedback result screen
 * with success set to true.
 */
package com.quarovex.ui.feedback

import androidx.navigation.fragment.findNavController
import com.quarovex.databinding.FragmentFeedbackBinding

class ErrorClearAction(
    private val binding: FragmentFeedbackBinding,
    private val fragment: FeedbackFragment
) {
    suspend operator fun invoke(unit: Unit) {
        binding.subjectInput.error = null
        binding.subjectInput.isErrorEnabled = false
        // findNavController throws if the fragment is not inside a NavHost, so call this only
        // while the fragment is shown.
        fragment.findNavController().navigate(FeedbackFragmentDirections.toFeedbackResult(success = true))
    }
}
