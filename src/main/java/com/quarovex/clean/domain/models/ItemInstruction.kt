/*
 * Holds a named instruction text plus an expanded flag that is not parcelled.
 */
package com.quarovex.clean.domain.models

import android.os.Parcelable
import diff.DiffItem
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemInstruction(
    val name: String,
    val value: String
) : Parcelable, DiffItem<ItemInstruction> {

    /**
     * It is declared outside the constructor, so it is left out of equals, hashCode and copy, and
     * it resets to false after unparcelling.
     */
    @IgnoredOnParcel
    var isExpand: Boolean = false

    override fun areItemsTheSame(other: ItemInstruction) = name == other.name
    override fun areContentsTheSame(other: ItemInstruction) = value == other.value
    override fun getChangePayload(oldItem: ItemInstruction, newItem: ItemInstruction): Void? = null
}
