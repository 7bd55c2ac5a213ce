/*
 * Filter action carrying a select filter item and its new options.
 */
package app.catalog.filter

import app.filters.items.SelectFilter as SelectFilterItem

data class SelectsChange(
    val item: SelectFilterItem,
    val newOptions: List<*>,
) : CatalogAction()
