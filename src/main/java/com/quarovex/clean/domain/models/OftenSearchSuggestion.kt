/*
 * Search suggestion model for diffing, matched by its text.
 */
package com.quarovex.clean.domain.models

import diff.DiffItem

data class OftenSearchSuggestion(
        val text: String,
        val amount: String
) : DiffItem<OftenSearchSuggestion> {

    override fun areItemsTheSame(other: OftenSearchSuggestion) = text == other.text
    /**
     * Always false, so a suggestion never counts as unchanged, even when text and amount are
     * equal.
     */
    override fun areContentsTheSame(other: OftenSearchSuggestion) = false
    override fun getChangePayload(oldItem: OftenSearchSuggestion, newItem: OftenSearchSuggestion) = null
}
