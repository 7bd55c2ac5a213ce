package app.catalog

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import advertisement.args.ProductPresentationMapper
import app.scope.ClosableScope
import app.sheet.BaseViewModel
import catalogmvi.NavigateBack
import catalogmvi.ShowScanScreen
import query.HierarchyItem
import repository.CatalogRepository
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery

/**
 * The catalog screen's view model, with the members CatalogFragment calls (onIntent, pagingData): the products of the
 * route query, paged by CatalogPagingSource; the first page's group fills the hierarchy's last item. The first
 * commit's other version (onAction over the query store, sort/filter/subcategory sheets) is in CatalogViewModel.2.kt.
 */
class CatalogViewModel(
    application: Application,
    query: CatalogQuery,
    private val dataSource: CatalogRepository,
    private val tracker: ProductPresentationMapper,
) : BaseViewModel<CatalogState, CatalogIntent, CatalogUiEvent>(application) {

    private val state = CatalogState().apply {
        isProductsScrollDirectionUp = false
        hierarchy = listOf(HierarchyItem(query))
        modalSubHierarchy = hierarchy
    }

    val pagingData: LiveData<PagingData<Any>> = Pager(PagingConfig(pageSize = CatalogRepository.PAGE_SIZE)) {
        CatalogPagingSource(
            query, dataSource,
            onLoaded = { data ->
                val last = state.hierarchy.last()
                if (last.group != data) {
                    state.hierarchy = state.hierarchy.dropLast(1) + last.copy(group = data)
                    setViewState(state)
                }
            },
            onError = { },
            cardFactory = tracker,
            onClick = { event -> (event as? ProductItem)?.let { postEffect(ProductDetails(it.productId, it.isBundle)) } },
            dispatcher = ClosableScope(viewModelScope.coroutineContext),
        )
    }.liveData

    init {
        setViewState(state)
    }

    fun onIntent(intent: CatalogIntent) {
        onAction(intent)
        when (intent) {
            CatalogIntent.BackClicked -> postEffect(NavigateBack)
            CatalogIntent.ScanClicked -> postEffect(ShowScanScreen)
            CatalogIntent.SearchClicked ->
                postEffect(SearchRequest((state.hierarchy.first().query.root as? ru.zenvenix.ui.main.catalog.catalog.model.SearchParam)?.query.orEmpty()))
            is CatalogIntent.LoadStateChanged ->
                postEffect(ShowSwipeRefreshLoader(intent.states.refresh is LoadState.Loading))
            else -> Unit
        }
    }
}
