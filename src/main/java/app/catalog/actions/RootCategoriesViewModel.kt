/*
 * Holds the root catalog categories and turns user actions into navigation effects. Construction
 * sets an empty state and starts a load, and refresh() and RefreshRequested run the same load
 * again. loadCategories marks the current state as loading. It then either records the request id
 * as an error on that state, or replaces the state with a new one built from the fetched
 * categories. handleResult passes each action to the base class before mapping category clicks,
 * refresh requests and barcode requests to effects.
 */
package app.catalog.actions

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.network2.ErrorResult
import app.network2.SuccessResult
import app.sheet.BaseViewModel
import app.sheet.SdkVersionTag
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogFilter
import categories.CategoryItem
import kotlinx.coroutines.launch
import repository.CatalogRepository
import rootcategories.Refresh
import rootcategories.RefreshRequested
import rootcategories.ScanBarcode
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery

class RootCategoriesViewModel(
    application: Application,
    private val repository: CatalogRepository
) : BaseViewModel<RootCategoriesState, BaseAction, BaseEvent>(application) {

    init {
        // The empty list gives the first load a state to mark as loading.
        setViewState(RootCategoriesState(rootCategoryItems = listOf()))

        viewModelScope.launch {
            loadCategories()
        }
    }

    fun refresh() {
        viewModelScope.launch {
            loadCategories()
        }
    }

    private suspend fun loadCategories() {
        // The current state instance is changed in place, so its items stay while loading.
        setViewState((viewState as RootCategoriesState?)?.apply { loading = true })

        repository.api.fetchRootCategories().run {
            when (this) {
                is ErrorResult -> setViewState(
                    (viewState as RootCategoriesState?)?.apply {
                        // On failure the previous items are kept, and only the error tag and
                        // loading flag change.
                        error = SdkVersionTag(requestId.orEmpty())
                        loading = false
                    }
                )

                is SuccessResult -> setViewState(
                    (viewState as RootCategoriesState?)?.let {

                        // A null category list gives an empty state, not an error.
                        val categories = data.orEmpty()
                            .map { categoryDto ->
                                CategoryItem(categoryDto.id, categoryDto.name, categoryDto.image)
                            }

                        RootCategoriesState(rootCategoryItems = categories).apply {
                            error = null
                            loading = false
                        }
                    }
                )
            }
        }
    }

    fun handleResult(result: BaseAction) {
        // Base handling runs for every action, and actions not matched below get only that.
        super.onAction(result)
        when (result) {
            is CategoryItemClicked -> {
                val item = result.item

                // For example, clicking category id 5 named Milk opens a catalog query with filter
                // (5, Milk) at its root.
                val filter = CatalogFilter(item.id, item.name)
                val query = CatalogQuery(root = filter)

                postEffect(
                    OpenCatalog(query)
                )
            }

            is RefreshRequested -> {
                // The Refresh effect is posted before the reload starts, not after it ends.
                postEffect(
                    Refresh
                )

                viewModelScope.launch {
                    loadCategories()
                }
            }

            is QualifiersRequested -> {
                postEffect(ScanBarcode)
            }
        }
    }
}
