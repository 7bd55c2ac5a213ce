package query

import catalogmodel.CatalogData
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery

/**
 * One level of the catalog screen's hierarchy: the query it shows and, once its first page loaded, its group.
 */
data class HierarchyItem(val query: CatalogQuery, val group: CatalogData? = null)
