/*
 * Filter action carrying a boolean filter item and its new selection.
 */
package app.catalog.filter

import app.filters.items.BooleanFilter as BooleanFilterItem

data class BooleanChange(
    val item: BooleanFilterItem,
    val isSelected: Boolean,
) : CatalogAction()
