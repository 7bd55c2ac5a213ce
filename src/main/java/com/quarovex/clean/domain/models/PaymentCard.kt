/*
 * Holds one saved payment card for a diffed list, matching entries by identifierCard alone.
 */
package com.quarovex.clean.domain.models

import diff.DiffItem

data class PaymentCard(
    val identifierCard: String,
    val lastFourDigits: String,
    val cardType: String,
    val cardImage: String
) : DiffItem<PaymentCard> {

    override fun areItemsTheSame(other: PaymentCard): Boolean =
        identifierCard == other.identifierCard

    /**
     * Always false, so matched cards never count as unchanged.
     */
    override fun areContentsTheSame(other: PaymentCard): Boolean = false

    override fun getChangePayload(oldItem: PaymentCard, newItem: PaymentCard): Nothing? = null
}
