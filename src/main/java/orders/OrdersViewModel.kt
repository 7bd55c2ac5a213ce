package orders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.quarovex.clean.domain.models.Product
import com.quarovex.repository.ClientRepository
import com.quarovex.valueobject.Order
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The client's orders, page by page from the backend; the empty list's catalog and search buttons;
 * and, when an order is picked for feedback, the chosen order. The orders host (two tabs: the
 * orders and the products ordered) keeps its chosen tab here, with the ordered products page by
 * page and its profile and add-prescription events.
 */
class OrdersViewModel(private val clientRepository: ClientRepository) : ViewModel() {

    val catalogClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val searchClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    var feedbackMode = false
        private set

    private val chosen = MutableSharedFlow<Order>(extraBufferCapacity = 1)

    val pagingData: Flow<PagingData<Order>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) { ClientPagingSource(clientRepository::orders) }.flow.cachedIn(viewModelScope)

    val orderedProducts: Flow<PagingData<Product>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) { ClientPagingSource(clientRepository::orderedProducts) }.flow.cachedIn(viewModelScope)

    private val currentTab = MutableStateFlow<OrdersTab?>(null)

    /** The host's chosen tab; null until one is chosen. */
    fun currentTab(): MutableStateFlow<OrdersTab?> = currentTab

    private val routeToProfile = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val routeToProfileEvent: Flow<Unit> = routeToProfile

    private val addPrescription = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val addPrescriptionEvent: Flow<Unit> = addPrescription

    /** Asks the host to open the profile (only a collecting host hears it). */
    fun routeToProfile() {
        routeToProfile.tryEmit(Unit)
    }

    /** Asks the host to open the prescription form (only a collecting host hears it). */
    fun addPrescription() {
        addPrescription.tryEmit(Unit)
    }

    fun enableFeedbackMode() {
        feedbackMode = true
    }

    fun chosenOrders(): Flow<Order> = chosen

    /** The client's pages of [T], one list per page number from 1; an empty page is the last. */
    class ClientPagingSource<T : Any>(private val loadPage: suspend (Int) -> List<T>) : PagingSource<Int, T>() {

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
            val page = params.key ?: 1
            return try {
                val items = loadPage(page)
                LoadResult.Page(items, if (page == 1) null else page - 1, if (items.isEmpty()) null else page + 1)
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        }

        override fun getRefreshKey(state: PagingState<Int, T>): Int? = null
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
