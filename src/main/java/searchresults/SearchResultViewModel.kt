package searchresults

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
import com.quarovex.clean.data.remote.dto.ClientDto
import com.quarovex.repository.ClientRepository
import com.quarovex.valueobject.FilterFacet
import com.quarovex.valueobject.Item
import com.quarovex.valueobject.ItemsPrice
import com.quarovex.valueobject.ItemsSort
import com.quarovex.valueobject.Resource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import model.FilterOptions
import uiutils.FeedbackType

/**
 * The search results screen (ui.items_search_results.ItemsSearchResultFragment): pages the products
 * found for the query ([setQuery]) with the chosen sort, price range and facets, loads what they can
 * be sorted and filtered by ([filterState]), and sends the client's feedback on a search that found
 * nothing ([sendFeedback], answered in [feedbackResult]); [client] is the signed-in client (none for a
 * guest), whose e-mail the feedback form shows.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SearchResultViewModel(
    private val api: GzApi,
    private val clientRepository: ClientRepository,
    handle: SavedStateHandle,
) : ViewModel() {

    private val query = MutableStateFlow<String?>(null)
    val sort = MutableStateFlow<ItemsSort?>(null)
    val itemsPrice = MutableStateFlow<ItemsPrice?>(null)
    val facets = MutableStateFlow<List<FilterFacet>?>(null)
    val filterState = MutableStateFlow<FilterOptions?>(null)
    /** The list's name in analytics: the query. */
    val listName = MutableStateFlow(handle.get<String>("query"))
    val feedbackResult = MutableSharedFlow<Resource<Unit>>(replay = 1)

    val client: Flow<Resource<ClientDto>> = flow {
        emit(
            try {
                Resource.success(clientRepository.client()?.let {
                    ClientDto(it.id, it.name, null, it.email, it.birthDate, it.gender, it.phone.orEmpty(), it.cardNumber,
                        it.bonuses, it.bonusesInactive, it.bonusesExpire, it.bonusesExpireCount)
                })
            } catch (error: Exception) {
                Resource.error(error)
            }
        )
    }

    /** The products found, paged again whenever the query, the sort, the price range or the facets change. */
    val pagingData: Flow<PagingData<Item>?> =
        combine(query.filterNotNull(), sort, itemsPrice, facets) { query, sort, price, facets ->
            Query(query, sort?.key, price?.minPrice, price?.maxPrice,
                facets?.flatMap { facet -> facet.data.orEmpty().filter { it.checked }.map { "${facet.key}:${it.key}" } })
        }.flatMapLatest { query -> Pager(PagingConfig(PAGE_SIZE)) { ItemsSource(api, query) }.flow }
            .cachedIn(viewModelScope)

    /** Searches [text] and loads its sort and filter options (once per query). */
    fun setQuery(text: String) {
        if (query.value == text) return
        query.value = text
        listName.value = text
        viewModelScope.launch {
            filterState.value = try { api.getSearchFilters(text) } catch (error: Exception) { null }
        }
    }

    fun sendFeedback(sessionId: String, type: FeedbackType, comment: String) {
        viewModelScope.launch {
            feedbackResult.emit(Resource.loading())
            feedbackResult.emit(
                try {
                    api.sendSearchFeedback(
                        mapOf("session_id" to sessionId, "type" to type.name, "comment" to comment, "query" to query.value.orEmpty())
                    )
                    Resource.success(Unit)
                } catch (error: Exception) {
                    Resource.error(error)
                }
            )
        }
    }

    private data class Query(
        val query: String, val sort: String?, val minPrice: Float?, val maxPrice: Float?, val filters: List<String>?,
    )

    private class ItemsSource(private val api: GzApi, private val query: Query) : PagingSource<Int, Item>() {
        override fun getRefreshKey(state: PagingState<Int, Item>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Item> = try {
            val page = params.key ?: 1
            val items = with(query) { api.searchItems(this.query, page, sort, minPrice, maxPrice, filters) }
            LoadResult.Page(items, if (page == 1) null else page - 1, if (items.size < PAGE_SIZE) null else page + 1)
        } catch (error: Exception) {
            LoadResult.Error(error)
        }
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
