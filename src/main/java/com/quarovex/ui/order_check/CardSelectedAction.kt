/*
 * Suspend callback bound to one fragment and one card. Each time it is invoked, it passes that
 * card's identifier to the checkout view model's card selection.
 */
package com.quarovex.ui.order_check

import com.quarovex.clean.domain.models.PaymentCard

/** `{ checkoutViewModelOf().selectCard(card.identifierCard) }`; значение Boolean не используется. */
internal class CardSelectedAction(
    private val fragment: OrderCheckFragment,
    private val card: PaymentCard,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        fragment.checkoutViewModelOf().selectCard(card.identifierCard)
    }
}
