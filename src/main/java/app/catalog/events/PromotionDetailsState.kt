/*
 * Holds the promotion details screen state: the detail card, the product paging data, and the
 * mutable hierarchy and empty-products flag that the handlers change in place before calling
 * setViewState.
 */
package app.catalog.events

import androidx.paging.PagingData
import query.HierarchyItem as CatalogQueryItem
import app.sheet.ViewState

internal data class PromotionDetailsState(
    val detailsCardModel: PromotionDetailsCardPresentationModel,
    val productPagingData: PagingData<Any>,
    var hierarchy: List<CatalogQueryItem>,
    var isEmptyProductsFallback: Boolean
) : ViewState() {

    override fun toString(): String =
        "State(detailsCardModel=$detailsCardModel, productPagingData=$productPagingData, " +
            "hierarchy=$hierarchy, isEmptyProductsFallback=$isEmptyProductsFallback)"
}
