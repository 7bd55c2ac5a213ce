package app.catalog.events

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import app.catalog.CatalogPagingSource
import app.catalog.ProductItem
import app.scope.ClosableScope
import catalog.query.QueryResult
import catalog.query.QueryResultWrapper
import query.HierarchyItem
import repository.CatalogRepository
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery

/**
 * PromotionDetailsViewModel.products' switch (case 0): one pager of the promotion's products per applied query, as
 * the catalog screen pages its products. The first loaded page makes the query the hierarchy's only level (its sort
 * choices and the search's query) and ends the loading state, as a failed load does; its facets become the filter
 * sheet's rows (catalogQueryStore). A product tap opens its details.
 */
internal class PromotionDetailsProductsMapper(
    private val viewModel: PromotionDetailsViewModel,
    private val case: Int
) : (CatalogQuery) -> LiveData<PagingData<Any>> {

    override fun invoke(query: CatalogQuery): LiveData<PagingData<Any>> = with(viewModel) {
        Pager(PagingConfig(pageSize = CatalogRepository.PAGE_SIZE)) {
            CatalogPagingSource(
                query, catalogUseCase,
                onLoaded = { data ->
                    getState()?.let { state ->
                        state.hierarchy = listOf(HierarchyItem(query, data))
                        state.visible = false
                        setViewState(state)
                    }
                    catalogQueryStore.state.value = QueryResultWrapper(QueryResult(query, data.facets))
                },
                onError = {
                    getState()?.let { state ->
                        state.visible = false
                        setViewState(state)
                    }
                },
                cardFactory = productPresentationMapper,
                onClick = { event -> (event as? ProductItem)?.let { postEffect(ProductDetails(it.productId, it.isBundle)) } },
                dispatcher = ClosableScope(viewModelScope.coroutineContext),
            )
        }.liveData.cachedIn(viewModelScope)
    }
}
