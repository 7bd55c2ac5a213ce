/*
 * Runs the email check on each upstream emission and passes the result on, without reading the
 * emitted value.
 */
package com.quarovex.ui.feedback

import com.quarovex.databinding.FragmentFeedbackBinding
import validation.InputValidators
import kotlinx.coroutines.flow.FlowCollector

class EmailFlowCollector(
    private val collector: FlowCollector<Boolean>,
    private val binding: FragmentFeedbackBinding
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // EmailFocusAction is passed as onError so that the email field can take focus.
        val isValid = InputValidators.checkEmail(binding.email, binding.emailInput, onError = EmailFocusAction(binding))

        collector.emit(isValid)
    }
}
