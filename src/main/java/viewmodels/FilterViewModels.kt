package viewmodels

import com.quarovex.clean.domain.models.FilterFacet
import com.quarovex.clean.domain.models.ProductsPrice
import sections.FacetSection
import sections.OptionsSection
import sections.PriceSection

// The clean filter screen's (clean.presentation.items.filters.FilterActivity) names of the filter rows in sections.

typealias PriceViewModel = PriceSection<ProductsPrice>

typealias ExtraViewModel = OptionsSection

typealias FilterListViewModel = FacetSection<FilterFacet>
