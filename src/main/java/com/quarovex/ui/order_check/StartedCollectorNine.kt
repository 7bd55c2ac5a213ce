/*
 * Feeds the flow into an IntegerSink, which selects payment positions, only while the owner is at
 * least STARTED; collection stops below that state and restarts on return.
 */
package com.quarovex.ui.order_check

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

public final class StartedCollectorNine(
    private val flow: Flow<Any?>,
    private val owner: LifecycleOwner,
    private val activity: OrderCheckActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            .collect(IntegerSink(activity))
    }
}
