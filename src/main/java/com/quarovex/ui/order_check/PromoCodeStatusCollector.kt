/*
 * Collects nullable promo code statuses only while the owner is at least STARTED, cancelling
 * collection below it, and passes each one to PromoCodeStatusEmitter; collect suspends until
 * cancelled.
 */
package com.quarovex.ui.order_check

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.quarovex.valueobject.models.PromoCodeStatus
import kotlinx.coroutines.flow.Flow

class PromoCodeStatusCollector(
    private val flow: Flow<PromoCodeStatus?>,
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: OrderCheckFragment,
) {
    suspend fun collect() {
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect(PromoCodeStatusEmitter(fragment))
    }
}
