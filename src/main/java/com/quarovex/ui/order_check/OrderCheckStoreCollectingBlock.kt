/*
 * Passes each selected store from a flow to the activity via an OrderCheckStoreCollector, only
 * while the owner is at least STARTED.
 */
package com.quarovex.ui.order_check

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.quarovex.valueobject.OrderCheckStore
import kotlinx.coroutines.flow.Flow

class OrderCheckStoreCollectingBlock(
    private val flow: Flow<OrderCheckStore>,
    private val owner: LifecycleOwner,
    private val activity: OrderCheckActivity
) {
    suspend fun collect() {
        // Dropping below STARTED cancels collection, and returning to it starts a new one.
        flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            .collect(OrderCheckStoreCollector(activity))
    }
}
