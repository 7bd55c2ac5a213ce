/*
 * Holds three bonus amounts as Double values, with no range checks.
 */
package com.quarovex.valueobject.models

data class Bonuses(
    val bonusCount: Double,
    val bonusDiscount: Double,
    val bonusDiscountTotal: Double,
)
