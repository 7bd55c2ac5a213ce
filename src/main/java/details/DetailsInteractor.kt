package details

import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery

/**
 * The promotion screen's filter choice (PromotionDetailsViewModel's catalogQueryStore): the query the filter sheet
 * applied last, forgotten by [clear] when the screen ends.
 */
class DetailsInteractor {

    var query: CatalogQuery? = null

    fun clear() {
        query = null
    }
}
