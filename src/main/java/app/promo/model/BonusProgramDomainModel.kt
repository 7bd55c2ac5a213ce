/*
 * Bundles a bonus program account's identifiers, styling, bonuses and promo cards.
 */
package app.promo.model

import bonuses.BonusesDomainModel

data class BonusProgramDomainModel(
    val number: String?,
    val barcodeInfo: String?,
    val backgroundColor: String,
    val bonuses: BonusesDomainModel,
    val cards: List<PromoItem>
)
