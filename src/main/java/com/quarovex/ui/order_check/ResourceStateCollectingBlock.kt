/*
 * Sends Resource values from a flow to the activity's order-check handler through a
 * ResourceStateCollector while the owner is started.
 */
package com.quarovex.ui.order_check

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.quarovex.valueobject.Resource
import kotlinx.coroutines.flow.Flow

class ResourceStateCollectingBlock(
    private val flow: Flow<Resource>,
    private val owner: LifecycleOwner,
    private val activity: OrderCheckActivity
) {
    suspend fun collect() {
        // Collection stops below STARTED and begins again on return.
        flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            .collect(ResourceStateCollector(activity))
    }
}
