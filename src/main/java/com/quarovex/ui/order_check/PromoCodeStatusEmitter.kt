/*
 * Shows each non-null promo code status through the fragment; a null emission is skipped without
 * touching the fragment.
 */
package com.quarovex.ui.order_check

import com.quarovex.valueobject.models.PromoCodeStatus
import kotlinx.coroutines.flow.FlowCollector

class PromoCodeStatusEmitter(
    private val fragment: OrderCheckFragment
) : FlowCollector<PromoCodeStatus?> {
    override suspend fun emit(value: PromoCodeStatus?) {
        value?.let {
            fragment.showPromoCodeStatus(it)
        }
    }
}
