/*
 * Immutable facet state made of price, select and boolean filters. Every method returns a copy,
 * and CatalogQuery.adjustFacet applies them to its facet.
 */
package ru.zenvenix.ui.main.catalog.catalog.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class FacetParam(
    val price: PriceParam? = null,
    val selects: List<SelectParam> = emptyList(),
    val booleans: List<BooleanParam> = emptyList()
) : Parcelable {

    fun deselect(selectId: String) = copy(selects = selects.filter { it.id != selectId })

    fun disabling(booleanId: String) = copy(booleans = booleans.filter { it.id != booleanId })

    /**
     * distinctBy keeps the first occurrence, so an id that is already present wins. Enabling an
     * existing id leaves the old entry, isSelected included. The same holds for selecting.
     */
    fun enabling(vararg newBooleans: BooleanParam) =
        copy(booleans = booleans.plus(newBooleans).distinctBy { it.id })

    fun pricedAt(price: PriceParam) =
        copy(price = price)

    fun selecting(vararg newSelects: SelectParam) =
        copy(selects = selects.plus(newSelects).distinctBy { it.id })
}
