/*
 * Totals ready for display: the formatted total price, optional texts for the products sum, old
 * price and delivery, the product count, discount entries, an optional bonus amount, delivery and
 * bonus-info flags, and the bonus info text with its click handler.
 */
package checkout.totals

import app.state4.CountText
import app.state4.FormattedText
import app.state4.ResourceText
import app.state4.TextValue2

data class TotalsPresentationModel(
    val totalPrice: FormattedText,
    val productsSummaryPrice: TextValue2?,
    val oldPrice: TextValue2?,
    val productsCount: CountText,
    val discounts: ArrayList<Any>,
    val delivery: TextValue2?,
    val bonuses: Double?,
    val withDelivery: Boolean,
    val showBonusInfo: Boolean,
    val bonusInfoText: ResourceText,
    val onBonusInfoClick: () -> Any?
)
