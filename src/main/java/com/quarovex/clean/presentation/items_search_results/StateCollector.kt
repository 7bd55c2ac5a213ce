/*
 * Wraps the fragment's feedback-resource handler as a FlowCollector and forwards each resource
 * unchanged.
 */
package com.quarovex.clean.presentation.items_search_results

import resource.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector(private val fragment: ItemsSearchResultFragment) : FlowCollector<Resource<*>> {
    public override suspend fun emit(value: Resource<*>) {
        fragment.handleFeedbackResource(value)
    }
}
