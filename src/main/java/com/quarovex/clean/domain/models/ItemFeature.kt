/*
 * Describes a feature label with a background color, and can be both parcelled and diffed.
 */
package com.quarovex.clean.domain.models

import android.os.Parcelable
import diff.DiffItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemFeature(
    val text: String,
    val backgroundColor: String
) : DiffItem<ItemFeature>, Parcelable {

    /**
     * Identity uses both fields, so a color change counts as a different item; contents are never
     * reported equal.
     */
    override fun areItemsTheSame(other: ItemFeature): Boolean =
        text == other.text && backgroundColor == other.backgroundColor

    override fun areContentsTheSame(other: ItemFeature): Boolean = false

    override fun getChangePayload(oldItem: ItemFeature, newItem: ItemFeature): Void? = null
}
