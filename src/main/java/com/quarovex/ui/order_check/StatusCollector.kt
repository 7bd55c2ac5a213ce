/*
 * Forwards each emitted Resource, whatever its type parameter, to the fragment's onCheckLoaded
 * handler.
 */
package com.quarovex.ui.order_check

import resource.Resource
import kotlinx.coroutines.flow.FlowCollector

class StatusCollector(private val fragment: OrderCheckFragment) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        fragment.onCheckLoaded(value)
    }
}
