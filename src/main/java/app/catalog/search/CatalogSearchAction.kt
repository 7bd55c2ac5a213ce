package app.catalog.search

import app.search2.CategoryItem
import app.search2.SearchItem
import app.search2.SearchItem2
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogFilter
import ru.zenvenix.ui.main.catalog.catalog.model.SearchParam as CatalogTextFilter
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery
import ru.zenvenix.ui.main.search.CatalogSearchFragment

@PublishedApi
internal class CatalogSearchAction(val creator:CatalogSearchFragment,val args: SearchItem2,val extras:Int): () -> Unit {
    override fun invoke() {
        // extras picks the action: 0 category, 1 or 2 popular product, anything else a text query.
        when(extras) {
            // A mismatch between extras and the type of args throws ClassCastException.
            0-> (args as CategoryItem).let { item -> CatalogQuery(CatalogFilter(item.categoryId, item.categoryName)) }.let(creator::submitQuery)
            // Kinds 1 and 2 (a popular product: open its details, add it to the cart) stand in CatalogSearchAction.2.kt
            // until their classes come in.
            1, 2 -> Unit
            else -> (args as SearchItem).query.let(::CatalogTextFilter).let(::CatalogQuery).let(creator::submitQuery)
        }
    }
}
