/*
 * Adapts the shared filter sheet to the promotion screen by leaving the screen type and the
 * section type NOT_DEFINED. It takes the filter state and parameters from the promotion's
 * DetailsInteractor and DetailsRepository bindings rather than the catalog sources.
 */
package ru.zenvenix.ui.main.catalog.filter

import app.catalog.filter.source.FilterParamsSource as FilterParams
import app.catalog.filter.source.FilterStateSource as FilterState
import app.catalog.filter.CatalogFilterFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import details.DetailsInteractor
import details.DetailsRepository
import org.koin.android.ext.android.inject

class PromotionFilterBottomSheetFragment : CatalogFilterFragment() {

    override val screenType: Screen2 = Screen2.NOT_DEFINED

    override val sourceType: OrderSection = OrderSection.NOT_DEFINED

    // The promotion screen's own holders (PromotionDetailsViewModel's catalogQueryStore and catalogSortState).
    private val contentDelegate: FilterState by inject<DetailsInteractor>()

    /**
     * Delegating a FilterParams property to inject<DetailsRepository>() compiles only because
     * DetailsRepository is a subtype of FilterParamsSource.
     */
    private val headerDelegate: FilterParams by inject<DetailsRepository>()

    override fun createFilterState(): FilterState {
        return contentDelegate
    }

    override fun createFilterParams(): FilterParams {
        return headerDelegate
    }

}
