/*
 * Wraps an upstream Boolean flow so that each emission is replaced by the name-field check from
 * NameFlowCollector.
 */
package com.quarovex.ui.feedback

import com.quarovex.databinding.FragmentFeedbackBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NameFlow(
    private val flow: Flow<Boolean>,
    private val binding: FragmentFeedbackBinding
) : Flow<Boolean> {
    /**
     * Each collection creates a new collector, and every such collector uses this binding.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(
            NameFlowCollector(
                collector, binding
            )
        )
    }
}
