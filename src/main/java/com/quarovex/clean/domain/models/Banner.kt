/*
 * Banner for diffed lists, identified by its image URL.
 */
package com.quarovex.clean.domain.models

import diff.DiffItem

data class Banner(
    val sort: Int,
    val imageUrl: String,
    val offerCode: String?,
    val advertiser: String?,
    val erid: String?,
    ) : DiffItem<Banner> {

    /**
     * Contents always compare equal, so changes to fields other than imageUrl never count as
     * content changes.
     */
    override fun areContentsTheSame(other: Banner) = true

    override fun getChangePayload(oldItem: Banner, newItem: Banner): Nothing? = null

    override fun areItemsTheSame(other: Banner) = imageUrl == other.imageUrl
}
