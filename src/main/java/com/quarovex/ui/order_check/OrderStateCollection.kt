/*
 * Suspend block that collects Resource updates only while the owner is at least STARTED; each
 * update reaches the fragment's checkout handler through an OrderStateCollector.
 */
package com.quarovex.ui.order_check

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import resource.Resource

class OrderStateCollection(
    private val flow: Flow<Resource<*>>,
    private val owner: LifecycleOwner,
    private val fragment: OrderCheckFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope parameter is ignored, and collection suspends the calling coroutine.
        flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            .collect(OrderStateCollector(fragment))
    }
}
