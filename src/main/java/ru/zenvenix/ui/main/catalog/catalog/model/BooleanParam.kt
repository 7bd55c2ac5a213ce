/*
 * Parcelable boolean facet entry keyed by id; FacetParam.enabling dedupes by id and disabling
 * removes by id.
 */
package ru.zenvenix.ui.main.catalog.catalog.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BooleanParam(
    val id: String,
    val name: String,
    val isSelected: Boolean = true
) : Parcelable
