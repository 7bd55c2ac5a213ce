/*
 * Parcelable pair of optional manufacturer and active-ingredient filters, which CatalogQuery
 * compares and clears separately.
 */
package ru.zenvenix.ui.main.catalog.catalog.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AppLinkFilters(
    val manufacturer: String? = null,
    val activeIngredient: String? = null
) : Parcelable
