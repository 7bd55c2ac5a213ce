package app.catalog.filter

import app.catalog.filter.model.SelectFilterItem

/**
 * Options are untyped, so whoever handles this must cast each element itself.
 */
data class SelectsChange(
    val item: SelectFilterItem,
    val newOptions: List<*>,
) : CatalogAction()
