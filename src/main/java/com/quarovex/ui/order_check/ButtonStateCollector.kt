/*
 * Collects the nullable Boolean flow only while the owner is at least STARTED and passes each
 * value to ButtonStateEmitter; collect suspends until the flow completes or is cancelled.
 */
package com.quarovex.ui.order_check

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

class ButtonStateCollector(
    private val flow: Flow<Boolean?>,
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: OrderCheckFragment
) {
    suspend fun collect() {
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect(ButtonStateEmitter(fragment))
    }
}
