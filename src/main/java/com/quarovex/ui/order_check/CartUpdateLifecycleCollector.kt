/*
 * Collects payment-card updates only while the owner's lifecycle is at least STARTED, and hands
 * each value to CartUpdateCollector.
 */
package com.quarovex.ui.order_check

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import payment.PaymentCards

class CartUpdateLifecycleCollector(
    private val flow: Flow<PaymentCards>,
    private val owner: LifecycleOwner,
    private val fragment: OrderCheckFragment
) {
    /**
     * Suspends until the flow completes or the calling coroutine is cancelled; upstream collection
     * restarts each time the lifecycle returns to STARTED.
     */
    suspend fun collectWhenStarted() {
        flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            .collect(CartUpdateCollector(fragment))
    }
}
