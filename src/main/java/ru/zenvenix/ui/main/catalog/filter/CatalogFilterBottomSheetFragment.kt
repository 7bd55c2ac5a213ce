/*
 * Adapts the shared filter sheet to the catalog screen by fixing both the screen type and the
 * section type to CATALOG and taking the filter state and parameter sources from Koin.
 */
package ru.zenvenix.ui.main.catalog.filter

import app.catalog.filter.source.FilterParamsSource as FilterParams
import app.catalog.filter.source.FilterStateSource as FilterState
import app.catalog.filter.CatalogFilterFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import org.koin.android.ext.android.inject

class CatalogFilterBottomSheetFragment : CatalogFilterFragment() {

    override val screenType: Screen2 = Screen2.CATALOG

    override val sourceType: OrderSection = OrderSection.CATALOG

    private val contentDelegate: FilterState by inject()

    private val headerDelegate: FilterParams by inject()

    /**
     * Returns the same injected instance on every call; Koin's inject resolves it lazily on first
     * access.
     */
    override fun createFilterState(): FilterState {
        return contentDelegate
    }

    override fun createFilterParams(): FilterParams {
        return headerDelegate
    }

}
