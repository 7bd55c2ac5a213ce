/*
 * Parcelable bonus history entry for diffed lists, matched by its time.
 */
package com.quarovex.clean.domain.models

import android.os.Parcelable

import diff.DiffItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class BonusesHistory(val time: Long, val description: String, val value: Int) : DiffItem<BonusesHistory>,
    Parcelable {
    override fun areContentsTheSame(other: BonusesHistory) = this == other

    override fun getChangePayload(oldItem: BonusesHistory, newItem: BonusesHistory): Nothing? = null

    /**
     * Identity uses time alone, so entries that share a time are treated as one item and then
     * compared by all fields.
     */
    override fun areItemsTheSame(other: BonusesHistory) = this.time == other.time
}
