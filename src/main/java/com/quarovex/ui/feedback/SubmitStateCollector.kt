/*
 * Hands every emitted Resource unchanged to the fragment's showSubmitStateOf.
 */
package com.quarovex.ui.feedback

import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

class SubmitStateCollector(private val fragment: FeedbackFragment) :
    FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        fragment.showSubmitStateOf(value)
    }
}
