package app.catalog.filter

import app.catalog.filter.model.PriceFilterItem

/**
 * Both bounds travel together, so each change replaces the whole price range.
 */
data class PriceChange(
    val item: PriceFilterItem,
    val min: Double,
    val max: Double,
) : CatalogAction()
