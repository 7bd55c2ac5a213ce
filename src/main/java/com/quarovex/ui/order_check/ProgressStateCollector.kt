/*
 * Collects progress flags while the owner is at least STARTED, restarting collection on each
 * return to STARTED, and hands each one to ProgressStateEmitter.
 */
package com.quarovex.ui.order_check

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

class ProgressStateCollector(
    private val flow: Flow<Boolean>,
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: OrderCheckFragment,
) {
    suspend fun collect() {
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect(ProgressStateEmitter(fragment))
    }
}
