/*
 * Passes each emitted Resource's data to the fragment's fillClientOf, cast to a nullable Client.
 */
package com.quarovex.ui.feedback

import com.quarovex.clean.domain.models.Client
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

class ClientCollector(private val fragment: FeedbackFragment) :
    FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        // Null data arrives as null; non-null data of another type throws ClassCastException.
        fragment.fillClientOf(value.data as Client?)
    }
}
