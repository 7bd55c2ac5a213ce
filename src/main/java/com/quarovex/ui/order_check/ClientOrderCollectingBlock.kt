/*
 * Relays client orders from a flow to the activity, but only while the owner's lifecycle is at
 * least STARTED.
 */
package com.quarovex.ui.order_check

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.quarovex.valueobject.ClientOrder
import kotlinx.coroutines.flow.Flow

class ClientOrderCollectingBlock(
    private val flow: Flow<ClientOrder>,
    private val owner: LifecycleOwner,
    private val activity: OrderCheckActivity
) {
    /**
     * Suspends until the flow ends or the calling coroutine is cancelled. Collection is cancelled
     * below STARTED and starts again on return.
     */
    suspend fun collect() {
        flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            .collect(ClientOrderCollector(activity))
    }
}
