/*
 * Collects check-status resources only while the owner is at least STARTED, and hands each one to
 * StatusCollector.
 */
package com.quarovex.ui.order_check

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import resource.Resource
import kotlinx.coroutines.flow.Flow

class StatusLifecycleCollector(
    private val flow: Flow<Resource<*>>,
    private val owner: LifecycleOwner,
    private val fragment: OrderCheckFragment
) {
    /**
     * Suspends until the flow ends or the coroutine is cancelled; upstream collection restarts
     * each time the lifecycle returns to STARTED.
     */
    suspend fun collectWhenStarted() {
        flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            .collect(StatusCollector(fragment))
    }
}
