/*
 * Key-value pair for DiffItem comparisons: the key decides identity, and the value decides whether
 * contents match.
 */
package com.quarovex.valueobject

import diff.DiffItem

class KeyValue(
    val key: String,
    val value: String
) : DiffItem<KeyValue> {
    
    override fun areItemsTheSame(other: KeyValue): Boolean {
        return key == other.key
    }
    
    override fun areContentsTheSame(other: KeyValue): Boolean {
        return value == other.value
    }
    
    override fun getChangePayload(oldItem: KeyValue, newItem: KeyValue): Any? {
        return null
    }
}
