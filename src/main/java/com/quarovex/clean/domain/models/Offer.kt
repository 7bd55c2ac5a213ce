/*
 * Domain model of an offer for diff-based lists. Two offers count as the same item when their ids
 * match. Their contents count as the same when the data-class equality holds.
 */
package com.quarovex.clean.domain.models

import diff.DiffItem

/**
 * items is declared in the class body, so the generated equals, hashCode, copy and toString ignore
 * it, and copy() starts a new offer with an empty list.
 */
data class Offer(
    val id: Long,
    val code: String,
    val name: String,
    val datePublish: Long,
    val dateActiveString: String?,
    val activeDays: Int?,
    val previewDescr: String?,
    val previewImageUrl: String?,
    val previewImageRatio: Double?,
    val detailDescrUnder: String?,
    val detailImageUrl: String?,
    val detailImageRatio: Double?,
    val version: Long,
    val isMain: Boolean,
    val dateEndPublish: Long?,
    val sort: Int,
    val isDeleted: Boolean,
    val advertiser: String?,
    val erid: String?
) : DiffItem<Offer> {

    // Связанная информация

    var items: List<Long> = emptyList()

    // Контроль идентичности обьектов

    override fun areItemsTheSame(other: Offer) = id == other.id
    /**
     * True when every constructor field matches; items is not compared.
     */
    override fun areContentsTheSame(other: Offer) = this == other
    /**
     * Always null, so no change payload is built for any pair of offers.
     */
    override fun getChangePayload(oldItem: Offer, newItem: Offer) = null

}
