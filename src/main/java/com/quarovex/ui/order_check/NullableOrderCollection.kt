/*
 * Suspend block that collects a nullable Resource flow while the lifecycle is at least STARTED and
 * routes items to NullableOrderCollector, which forwards only non-null ones.
 */
package com.quarovex.ui.order_check

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import resource.Resource

class NullableOrderCollection(
    private val flow: Flow<Resource<*>?>,
    private val owner: LifecycleOwner,
    private val fragment: OrderCheckFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collection is cancelled when the lifecycle drops below STARTED and starts again when it
        // returns.
        flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            .collect(NullableOrderCollector(fragment))
    }
}
