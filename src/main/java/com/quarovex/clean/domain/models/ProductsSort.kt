/*
 * Describes one sort option, identified by key, with an optional direction and a mutable checked
 * flag.
 */
package com.quarovex.clean.domain.models

import android.os.Parcelable
import diff.DiffItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductsSort(
    val key: String,
    val name: String,
    val shortName: String?,
    var isChecked: Boolean = false,
    val direction: String? = null
) : DiffItem<ProductsSort>, Parcelable {

    override fun areItemsTheSame(other: ProductsSort): Boolean = key == other.key

    /**
     * Compares only isChecked, so a new name under the same key counts as unchanged.
     */
    override fun areContentsTheSame(other: ProductsSort): Boolean {
        return isChecked == other.isChecked
    }

    override fun getChangePayload(oldItem: ProductsSort, newItem: ProductsSort): Nothing? = null
}
