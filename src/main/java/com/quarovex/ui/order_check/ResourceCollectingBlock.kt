/*
 * Delivers order-confirmation resources from a flow to the activity's payment-result handling
 * through a ResourceCollector, only while the owner is at least STARTED.
 */
package com.quarovex.ui.order_check

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.quarovex.valueobject.OrderConfirm
import com.quarovex.valueobject.Resource
import kotlinx.coroutines.flow.Flow

class ResourceCollectingBlock(
    private val flow: Flow<Resource<OrderConfirm>>,
    private val owner: LifecycleOwner,
    private val activity: OrderCheckActivity
) {
    suspend fun collect() {
        // Below STARTED the collection is cancelled, and it restarts when the owner is started
        // again.
        flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            .collect(ResourceCollector(activity))
    }
}
