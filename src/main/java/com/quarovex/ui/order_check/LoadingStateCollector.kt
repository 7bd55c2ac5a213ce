/*
 * Collects loading flags only while the owner is at least STARTED, pausing below it, and forwards
 * each one to LoadingStateEmitter; collect suspends until cancelled.
 */
package com.quarovex.ui.order_check

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

class LoadingStateCollector(
    private val flow: Flow<Boolean>,
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: OrderCheckFragment,
) {
    suspend fun collect() {
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect(LoadingStateEmitter(fragment))
    }
}
