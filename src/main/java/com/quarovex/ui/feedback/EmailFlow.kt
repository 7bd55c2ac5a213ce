/*
 * Wraps an upstream Boolean flow so that each emission becomes the email check from
 * EmailFlowCollector.
 */
package com.quarovex.ui.feedback

import com.quarovex.databinding.FragmentFeedbackBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmailFlow(
    private val flow: Flow<Boolean>,
    private val binding: FragmentFeedbackBinding
) : Flow<Boolean> {
    /**
     * Each collection builds a new collector that uses the same binding.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(EmailFlowCollector(collector, binding))
    }
}
