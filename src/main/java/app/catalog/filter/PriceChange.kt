/*
 * Filter action carrying a price filter item and its new range.
 */
package app.catalog.filter

import app.filters.items.PriceFilter as PriceFilterItem

data class PriceChange(
    val item: PriceFilterItem,
    val min: Double,
    val max: Double,
) : CatalogAction()
