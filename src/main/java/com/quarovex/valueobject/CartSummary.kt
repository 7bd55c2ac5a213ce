/*
 * Summarizes a cart's item counts, promo code, totals and optional bonus status.
 */
package com.quarovex.valueobject

import com.quarovex.valueobject.models.BonusesStatus

data class CartSummary(
    val quantity: Int,
    val skuQuantity: Int,
    val promocode: String?,
    val amount: Double,
    val amountCrossed: Double,
    val bonusesStatus: BonusesStatus? = null
) {
    val discount
        get() = if (amountCrossed > 0) amountCrossed - amount else 0.00
}
