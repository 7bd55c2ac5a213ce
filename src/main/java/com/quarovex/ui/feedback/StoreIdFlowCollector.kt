/*
 * Checks the store field only when the chosen situation needs a store id, and passes the result on
 * to the downstream collector.
 */
package com.quarovex.ui.feedback

import com.quarovex.databinding.FragmentFeedbackBinding
import validation.InputValidators
import kotlinx.coroutines.flow.FlowCollector

class StoreIdFlowCollector(
    private val collector: FlowCollector<Boolean>,
    private val fragment: FeedbackFragment,
    private val binding: FragmentFeedbackBinding
) : FlowCollector<Boolean> {
    /**
     * The incoming value is not read, so each upstream emission starts a new check.
     */
    override suspend fun emit(value: Boolean) {
        val isStoreIdValid =
            if (fragment.situations.isNotEmpty() && fragment.situationPosition > 0 && fragment.situations[fragment.situationPosition - 1].isRequiresStoreId) {
                InputValidators.checkStore(binding.store, binding.storeInput, FocusSituationAction(binding))
            } else true

        collector.emit(isStoreIdValid)
    }
}
