/*
 * Carries an availability label and its color as a parcelable diff item.
 */
package com.quarovex.clean.domain.models

import android.os.Parcelable
import diff.DiffItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductAvailability(
    val text: String,
    val color: String
) : DiffItem<ProductAvailability>, Parcelable {

    /**
     * Both comparisons return false, so no two entries are ever treated as the same item.
     */
    override fun areItemsTheSame(other: ProductAvailability): Boolean {
        return false
    }

    override fun areContentsTheSame(other: ProductAvailability): Boolean {
        return false
    }

    override fun getChangePayload(oldItem: ProductAvailability, newItem: ProductAvailability): Nothing? {
        return null
    }
}
