/*
 * Bonus card state with every field nullable, so readers must handle absent values.
 */
package com.quarovex.clean.domain.models

data class BonusCard(
    val number: String?,
    val bonuses: Double?,
    val isEReceiptEnable: Boolean?,
    val bonusesExpirations: List<BonusesExpiration>?,
    val level: Level?,
    val importantItem: ImportantItem?,
    val status: String?
)
