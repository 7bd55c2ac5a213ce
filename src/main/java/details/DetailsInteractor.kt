package details

import app.catalog.filter.source.FilterStateSource

/**
 * The promotion screen's loaded results (PromotionDetailsViewModel's catalogQueryStore): each loaded page's query with
 * its facets, which the promotion's filter sheet shows as its rows; forgotten by [clear] when the screen ends.
 */
class DetailsInteractor : FilterStateSource() {

    fun clear() {
        state.value = null
    }
}
