package offers

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.quarovex.api.GzApi
import com.quarovex.valueobject.FilterFacet
import com.quarovex.valueobject.Item
import com.quarovex.valueobject.ItemsPrice
import com.quarovex.valueobject.ItemsSort
import com.quarovex.valueobject.Offer
import com.quarovex.valueobject.Resource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import model.FilterOptions

/**
 * Program B's promotion screen (ui.offer_details.OfferDetailsFragment): loads the promotion by the
 * code in the screen's arguments, then pages its products with the chosen sort, price range,
 * facets and search query, and loads what they can be sorted and filtered by.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class OfferDetailsViewModel(private val api: GzApi, handle: SavedStateHandle) : ViewModel() {

    val offer = MutableStateFlow<Resource<Offer>>(Resource.loading())
    val filterOptions = MutableStateFlow<FilterOptions?>(null)
    val selectedSort = MutableStateFlow<ItemsSort?>(null)
    val selectedPrice = MutableStateFlow<ItemsPrice?>(null)
    val selectedFacets = MutableStateFlow<List<FilterFacet>?>(null)
    val searchQuery = MutableStateFlow<String?>(null)
    private val offerId = MutableStateFlow<Long?>(null)

    /** The products, paged again whenever the promotion, the sort, the price, the facets or the query change. */
    val items: Flow<PagingData<Item>> =
        combine(offerId.filterNotNull(), selectedSort, selectedPrice, selectedFacets, searchQuery) { id, sort, price, facets, query ->
            Query(id, sort?.key, query, price?.minPrice, price?.maxPrice,
                facets?.flatMap { facet -> facet.data.orEmpty().filter { it.checked }.map { "${facet.key}:${it.key}" } })
        }.flatMapLatest { query -> Pager(PagingConfig(PAGE_SIZE)) { ItemsSource(api, query) }.flow }
            .cachedIn(viewModelScope)

    init {
        val code = handle.get<String>("code") ?: throw IllegalArgumentException("Argument \"code\" is missing")
        viewModelScope.launch {
            offer.value = try {
                Resource.success(api.getOffer(code))
            } catch (error: Exception) {
                Resource.error(error)
            }
        }
    }

    /** Pages the promotion's products and loads its sort and filter options (once per promotion). */
    fun setOfferId(id: Long) {
        if (offerId.value == id) return
        offerId.value = id
        viewModelScope.launch {
            filterOptions.value = try { api.getOfferFilters(id) } catch (error: Exception) { null }
        }
    }

    /** An empty query shows all the promotion's products. */
    fun search(query: String) {
        searchQuery.value = query.ifEmpty { null }
    }

    private data class Query(
        val offerId: Long, val sort: String?, val query: String?,
        val minPrice: Float?, val maxPrice: Float?, val filters: List<String>?,
    )

    private class ItemsSource(private val api: GzApi, private val query: Query) : PagingSource<Int, Item>() {
        override fun getRefreshKey(state: PagingState<Int, Item>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Item> = try {
            val page = params.key ?: 1
            val items = with(query) { api.getOfferItems(offerId, page, sort, this.query, minPrice, maxPrice, filters) }
            LoadResult.Page(items, if (page == 1) null else page - 1, if (items.size < PAGE_SIZE) null else page + 1)
        } catch (error: Exception) {
            LoadResult.Error(error)
        }
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
