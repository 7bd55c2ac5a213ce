/*
 * Checks the name field as text on each upstream emission and emits that result downstream,
 * without reading the upstream value.
 */
package com.quarovex.ui.feedback

import com.quarovex.databinding.FragmentFeedbackBinding
import validation.InputValidators
import kotlinx.coroutines.flow.FlowCollector

class NameFlowCollector(
    private val collector: FlowCollector<Boolean>,
    private val binding: FragmentFeedbackBinding
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // FocusSecondaryAction is passed as the error callback for this check.
        val isValid = InputValidators.checkText(binding.name, binding.nameInput, FocusSecondaryAction(binding))

        collector.emit(isValid)
    }
}
