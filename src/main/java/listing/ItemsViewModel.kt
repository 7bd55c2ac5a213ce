package listing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.quarovex.api.GzApi
import com.quarovex.clean.domain.models.FilterFacet
import com.quarovex.clean.domain.models.Meta
import com.quarovex.clean.domain.models.Product
import com.quarovex.clean.domain.models.ProductsPrice
import com.quarovex.clean.domain.models.ProductsSort
import com.quarovex.valueobject.Store
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

/**
 * The products screen (clean ItemsFragment): pages the products of the group in its arguments
 * ("group_id") with the chosen sort, facets and price range, keeps the sorts, facets and price
 * range the first page came with ([meta]) and the screen's title ("title").
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ItemsViewModel(private val api: GzApi, handle: SavedStateHandle) : ViewModel() {

    private val groupId: Long? = handle.get<Any>("group_id")?.toString()?.toLongOrNull()
    private val titleState = MutableStateFlow(handle.get<String>("title"))
    private val metaState = MutableStateFlow<Meta?>(null)
    private val sort = MutableStateFlow<ProductsSort?>(null)
    private val filterState = MutableLiveData<Pair<List<FilterFacet>?, ProductsPrice?>>(Pair(null, null))
    private val store = MutableStateFlow<Store?>(null)
    private val started = MutableStateFlow(false)

    private val pages: Flow<PagingData<Product>?> =
        combine(started, sort, filterState.asFlow()) { go, sort, (facets, price) ->
            if (go) Query(groupId, sort?.key, price?.minPrice, price?.maxPrice,
                facets?.flatMap { facet -> facet.data.orEmpty().filter { it.checked }.map { "${facet.key}:${it.key}" } }) else null
        }.filterNotNull().flatMapLatest { query ->
            Pager(PagingConfig(PAGE_SIZE)) { ProductsSource(query) }.flow
        }.cachedIn(viewModelScope)

    /** Starts paging the group's products. */
    fun load() {
        started.value = true
    }

    fun title(): StateFlow<String?> = titleState

    fun meta(): StateFlow<Meta?> = metaState

    fun sortState(): MutableStateFlow<ProductsSort?> = sort

    /** The chosen facets and price range (either may be null); setting them pages again. */
    fun filterStateLiveData(): MutableLiveData<Pair<List<FilterFacet>?, ProductsPrice?>> = filterState

    fun selectedFilters(): List<FilterFacet>? = filterState.value?.first ?: metaState.value?.filterFacets

    fun pagingData(): Flow<PagingData<Product>?> = pages

    fun favoriteStore(): StateFlow<Store?> = store

    fun setFavoriteStore(favoriteStore: Store?) {
        store.value = favoriteStore
    }

    private data class Query(
        val groupId: Long?, val sort: String?, val minPrice: Float?, val maxPrice: Float?, val filters: List<String>?,
    )

    private inner class ProductsSource(private val query: Query) : PagingSource<Int, Product>() {
        override fun getRefreshKey(state: PagingState<Int, Product>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Product> = try {
            val page = params.key ?: 1
            val result = with(query) { api.getGroupProducts(groupId, page, sort, minPrice, maxPrice, filters) }
            if (page == 1) metaState.value = result.meta
            val products = result.list.orEmpty()
            LoadResult.Page(products, if (page == 1) null else page - 1, if (products.size < PAGE_SIZE) null else page + 1)
        } catch (error: Exception) {
            LoadResult.Error(error)
        }
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
