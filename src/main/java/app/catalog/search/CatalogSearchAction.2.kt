package app.catalog.search

import app.navigation.AppNavigator
import app.search.ActionSuspendLambda
import app.search.SearchViewModel
import app.search2.PopularProductItem
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/*
 * The rest of CatalogSearchAction (this file is on out-of-build.txt): its kinds 1 and 2 (a popular product row:
 * open its details through the fragment's analytics() navigator, add it to the cart through
 * app.search.ActionSuspendLambda), which wait for those classes (they exist nowhere); in CatalogSearchAction.kt
 * kinds 1 and 2 do nothing meanwhile.
 */
internal fun CatalogSearchAction.restInvoke() {
    when(extras) {
        1-> (args as PopularProductItem).let { item ->   (creator.analytics() as AppNavigator).onSuccess(item.productId, null, item.isBundle)}
        2-> (args as PopularProductItem).let { item -> val viewModel: SearchViewModel = creator.viewModel
        // Tied to viewModelScope, so the work is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch(block = ActionSuspendLambda(item, viewModel, null, 0)) }
    }
}
