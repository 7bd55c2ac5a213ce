/*
 * Pairs a tap label with a related search for list diffing.
 */
package com.quarovex.clean.domain.models

import diff.DiffItem

data class ChipData(val tap: String, val relatedSearch: String) : DiffItem<ChipData> {

    /**
     * Two chips are the same item only when their tap values are equal.
     */
    override fun areItemsTheSame(other: ChipData): Boolean {
        return this.tap == other.tap
    }

    /**
     * Always false, so a matching chip still counts as changed.
     */
    override fun areContentsTheSame(other: ChipData): Boolean {
        return false
    }

    override fun getChangePayload(oldItem: ChipData, newItem: ChipData): Nothing? {
        return null
    }
}
