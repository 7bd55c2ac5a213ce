package catalog.query

import catalog.CatalogFacets
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery

/** A loaded query and the filter options its page brought. */
data class QueryResult(@JvmField val query: CatalogQuery, @JvmField val facets: CatalogFacets)

/** What the filter sheet's state source holds: the last result, null before the first page loaded. */
data class QueryResultWrapper(@JvmField val result: QueryResult?)
