/*
 * Filter action asking to show every option of one select filter.
 */
package app.catalog.filter

import app.filters.items.SelectFilter as SelectFilterItem

data class ViewMoreSelects(
    val item: SelectFilterItem,
) : CatalogAction()
