/*
 * Models a named group of selectable filters. It reports whether any filter is checked and builds
 * a request map of the keys of the checked filters. mergeFilter moves checked state from an older
 * facet list onto a newer one by matching facet keys and filter keys.
 */
package com.quarovex.clean.domain.models

import android.os.Parcelable
import diff.DiffItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterFacet(
    val key: String,
    val name: String,
    val multiselect: Boolean,
    var data: List<Filter>?
) : DiffItem<FilterFacet>, Parcelable {

    /**
     * False when data is null or empty.
     */
    val hasChecked
        get() = data?.any { it.checked } ?: false

    /**
     * Example: key "k" with filters a (checked) and b (unchecked) gives {key=k, data=[a]}; null
     * data gives an empty list.
     */
    val parameter
        get() = mapOf("key" to key, "data" to (data?.filter { it.checked }?.map { it.key } ?: listOf()))

    override fun areItemsTheSame(other: FilterFacet) = key == other.key
    /**
     * Contents are never reported equal.
     */
    override fun areContentsTheSame(other: FilterFacet) = false
    override fun getChangePayload(oldItem: FilterFacet, newItem: FilterFacet): Void? = null

    companion object {
        // Rebuilds the new facets, keeping the checked state of filters that were checked in the current ones
        fun mergeFilter(current: List<FilterFacet>?, facets: List<FilterFacet>?): List<FilterFacet>? =
            facets?.map { facet ->
                val filterFacet = current?.find { it.key == facet.key }
                // Key, name, multiselect and the filter list come from the new facet. A null
                // facets argument returns null.
                FilterFacet(
                    key = facet.key,
                    name = facet.name,
                    multiselect = facet.multiselect,
                    data = facet.data?.map { filter ->
                        val isChecked = filterFacet?.data?.find { it.key == filter.key }?.checked == true
                        // A filter with no match in current, or under a facet with no match,
                        // becomes unchecked even if the new list had it checked.
                        filter.copy(checked = isChecked)
                    }
                )
            }
    }
}
