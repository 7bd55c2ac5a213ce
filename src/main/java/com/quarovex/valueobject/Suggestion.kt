/*
 * Represents a named suggestion used as a DiffItem, with a mutable flag for whether it came from
 * history.
 */
package com.quarovex.valueobject

import json.JsonListElement as JsonName
import diff.DiffItem

@JsonName(name = "list")
class Suggestion(
    val name: String
) : DiffItem<Suggestion> {
    /**
     * Whether this suggestion was taken from history.
     */
    var fromHistory: Boolean = false

    /**
     * Items are matched by name alone, so fromHistory plays no part in identity.
     */
    override fun areItemsTheSame(other: Suggestion): Boolean = name == other.name

    /**
     * Matched suggestions are always reported as changed.
     */
    override fun areContentsTheSame(other: Suggestion): Boolean = false

    override fun getChangePayload(oldItem: Suggestion, newItem: Suggestion): Any? = null
}
