/*
 * Parcelable recipe record with an expiry timestamp, name, active ingredient and used flag, which
 * can be written to a Parcel and handled as a DiffItem.
 */
package com.quarovex.clean.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import diff.DiffItem

@Parcelize
data class Recipe (
    val expirationDate: Long,
    val name: String,
    val activeIngredient: String,
    val isUsed: Boolean
) : Parcelable, DiffItem<Recipe> {

    override fun areItemsTheSame(other: Recipe) = false

    override fun areContentsTheSame(other: Recipe) = false

    override fun getChangePayload(oldItem: Recipe, newItem: Recipe) = null
}
