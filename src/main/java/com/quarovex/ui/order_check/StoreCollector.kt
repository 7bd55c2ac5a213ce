/*
 * Collects store values while the owner is at least STARTED, stopping below it and restarting on
 * return, and passes each store to StoreEmitter; collect suspends until cancelled.
 */
package com.quarovex.ui.order_check

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.quarovex.valueobject.Store
import kotlinx.coroutines.flow.Flow

class StoreCollector(
    private val flow: Flow<Store>,
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: OrderCheckFragment,
) {
    suspend fun collect() {
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect(StoreEmitter(fragment))
    }
}
