/*
 * Wraps an upstream Boolean flow so that each emission is replaced by the phone-field check from
 * PhoneFlowCollector.
 */
package com.quarovex.ui.feedback

import com.quarovex.databinding.FragmentFeedbackBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PhoneFlow(
    private val flow: Flow<Boolean>,
    private val binding: FragmentFeedbackBinding
) : Flow<Boolean> {

    /**
     * Each collection creates a new collector, and every such collector uses the same binding.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(
            PhoneFlowCollector(
                collector, binding
            )
        )
    }
}
