package app.catalog.filter.source

import catalog.query.QueryResultWrapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery

/**
 * The filter sheet's query side (its view model's queryState): the query the screen behind the sheet shows
 * ([queryFlow]), and [apply], which hands a query the sheet chose to that screen.
 */
abstract class FilterParamsSource {
    @JvmField
    val queryFlow: MutableStateFlow<CatalogQuery?> = MutableStateFlow(null)

    abstract fun apply(query: CatalogQuery)
}

/** The filter sheet's result side (its view model's filterStore): the last loaded query with its filter options. */
abstract class FilterStateSource {
    val state: MutableStateFlow<QueryResultWrapper?> = MutableStateFlow(null)
}

/** The catalog screen's query side: CatalogViewModel publishes its query and loads each one in [applied]. */
class CatalogFilterParamsSource : FilterParamsSource() {
    private val appliedFlow = MutableSharedFlow<CatalogQuery>(extraBufferCapacity = 1)

    val applied: SharedFlow<CatalogQuery> = appliedFlow

    override fun apply(query: CatalogQuery) {
        queryFlow.value = query
        appliedFlow.tryEmit(query)
    }
}

/** The catalog screen's result side: CatalogViewModel publishes each loaded page's query and facets. */
class CatalogFilterStateSource : FilterStateSource()
