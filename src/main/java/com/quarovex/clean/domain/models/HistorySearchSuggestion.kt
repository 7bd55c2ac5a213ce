package com.quarovex.clean.domain.models

import diff.DiffItem

/**
 * Wraps one past search text, which serves as its whole identity.
 */
data class HistorySearchSuggestion(val name: String) : DiffItem<HistorySearchSuggestion> {
    override fun areItemsTheSame(other: HistorySearchSuggestion) = name == other.name
    /**
     * Contents are never reported equal, even for identical text.
     */
    override fun areContentsTheSame(other: HistorySearchSuggestion) = false
    override fun getChangePayload(oldItem: HistorySearchSuggestion, newItem: HistorySearchSuggestion): Void? = null
}
