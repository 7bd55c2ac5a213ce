/*
 * Describes a priced offer with optional bonus, month range and store count, for parcels and
 * diffing.
 */
package com.quarovex.clean.domain.models

import android.os.Parcelable
import diff.DiffItem
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductExpiring(
    val id: Long?,
    val price: Double,
    val text: String?,
    val bonusesAccrual: Int?,
    val minMonth: Int?,
    val maxMonth: Int?,
    val storesCount: Int?,
) : Parcelable, DiffItem<ProductExpiring> {
    /**
     * Left out of the parcel and of equals, so it reads false after unparceling.
     */
    @IgnoredOnParcel
    var isChecked = false

    /**
     * Always false, so no two offers match.
     */
    override fun areItemsTheSame(other: ProductExpiring): Boolean {
        return false
    }

    override fun areContentsTheSame(other: ProductExpiring): Boolean {
        return false
    }

    override fun getChangePayload(oldItem: ProductExpiring, newItem: ProductExpiring): Nothing? {
        return null
    }
}
