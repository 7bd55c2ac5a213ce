package com.quarovex.valueobject.models

import com.quarovex.clean.domain.models.DeliveryType

/**
 * Pairs the delivery type with the current bonus state.
 */
data class CheckoutSummary(
    val deliveryType: DeliveryType,
    val bonusData: BonusesStatus
)
