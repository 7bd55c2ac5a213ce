/*
 * Wraps an upstream Boolean flow so that each value it emits is replaced by the card-number check
 * from CardNumberFlowCollector.
 */
package com.quarovex.ui.feedback

import com.quarovex.databinding.FragmentFeedbackBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CardNumberFlow(
    private val flow: Flow<Boolean>,
    private val fragment: FeedbackFragment,
    private val binding: FragmentFeedbackBinding
) : Flow<Boolean> {

    /**
     * Nothing is checked until this flow is collected, and each collection collects the upstream
     * again with a new collector.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(
            CardNumberFlowCollector(
                collector, fragment, binding
            )
        )
    }
}
