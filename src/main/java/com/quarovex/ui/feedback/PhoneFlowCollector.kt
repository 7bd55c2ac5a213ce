/*
 * Checks the phone field on each upstream emission and passes the result on, without reading the
 * upstream value.
 */
package com.quarovex.ui.feedback

import com.quarovex.databinding.FragmentFeedbackBinding
import validation.InputValidators
import kotlinx.coroutines.flow.FlowCollector

class PhoneFlowCollector(
    private val collector: FlowCollector<Boolean>,
    private val binding: FragmentFeedbackBinding
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // PhoneFocusAction is the error callback, so the phone field can take focus.
        val isValid = InputValidators.checkPhone(binding.phoneView, binding.phoneInput, PhoneFocusAction(binding))

        collector.emit(isValid)
    }
}
