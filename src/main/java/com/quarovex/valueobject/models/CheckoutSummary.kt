/*
 * Pairs the chosen delivery type with the current bonus status.
 */
package com.quarovex.valueobject.models

import com.quarovex.valueobject.DeliveryType

data class CheckoutSummary(
    val deliveryType: DeliveryType,
    val bonusData: BonusesStatus
)
