package app.catalog.search

// The rest of CatalogSearchAction: kinds 1 and 2 (a popular product row: open its details through the analytics
// navigator; add it to the cart through ActionSuspendLambda), whose classes are out or exist nowhere.

import app.navigation.AppNavigator
import app.search.ActionSuspendLambda
import app.search.SearchViewModel
import app.search2.CategoryItem
import app.search2.PopularProductItem
import app.search2.SearchItem
import app.search2.SearchItem2
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogFilter
import catalog.query.CatalogTextFilter
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery
import ru.zenvenix.ui.main.search.CatalogSearchFragment

@PublishedApi
internal class CatalogSearchAction(val creator:CatalogSearchFragment,val args: SearchItem2,val extras:Int): () -> Unit {
    override fun invoke() {
        // extras picks the action: 0 category, 1 or 2 popular product, anything else a text query.
        when(extras) {
            // A mismatch between extras and the type of args throws ClassCastException.
            0-> (args as CategoryItem).let { item -> CatalogQuery(CatalogFilter(item.id, item.name)) }.let(creator::submitQuery)
            1-> (args as PopularProductItem).let { item ->   (creator.analytics() as AppNavigator).onSuccess(item.productId, null, item.isBundle)}
            2-> (args as PopularProductItem).let { item -> val viewModel: SearchViewModel = creator.viewModel
            // Tied to viewModelScope, so the work is cancelled when the view model is cleared.
            viewModel.viewModelScope.launch(block = ActionSuspendLambda(item, viewModel, null, 0)) }
            else -> (args as SearchItem).query.let(::CatalogTextFilter).let(::CatalogQuery).let(creator::submitQuery)
        }
    }
}
