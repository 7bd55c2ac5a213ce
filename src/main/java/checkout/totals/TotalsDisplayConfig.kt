/*
 * Input for showing totals: the totals, delivery and order flags, whether bonus info shows, and
 * its click handler.
 */
package checkout.totals

import app.totals.TotalsDomainModel

data class TotalsDisplayConfig(
    val totals: TotalsDomainModel,
    val isDelivery: Boolean,
    val isOrder: Boolean,
    val showBonusInfo: Boolean,
    val onBonusInfoClick: () -> Any?
)
