/*
 * Feeds delivery types from a flow to the activity through a DeliveryTypeCollector while the
 * owner's lifecycle is at least STARTED.
 */
package com.quarovex.ui.order_check

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.quarovex.valueobject.DeliveryType
import kotlinx.coroutines.flow.Flow

class DeliveryTypeCollectingBlock(
    private val flow: Flow<DeliveryType>,
    private val owner: LifecycleOwner,
    private val activity: OrderCheckActivity
) {
    suspend fun collect() {
        // Collection is cancelled whenever the lifecycle falls below STARTED and is restarted on
        // return.
        flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            .collect(DeliveryTypeCollector(activity))
    }
}
