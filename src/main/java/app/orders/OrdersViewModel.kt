package app.orders

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.checkout3.PaymentRepository
import app.paging2.PageSource
import app.sheet.BaseViewModel
import app.sheet.ViewAction
import app.sheet.ViewEffect
import app.sheet.ViewState
import kotlinx.coroutines.flow.Flow

/**
 * Program A's "my orders" list (ui.main.orders.OrdersFragment): the client's order summaries page by page from
 * mobile/v1/orders/my (PaymentRepository through PageSource), and whether the first page is still loading.
 */
class OrdersViewModel(
    application: Application,
    repository: PaymentRepository,
) : BaseViewModel<OrdersViewModel.State, ViewAction, ViewEffect>(application) {

    /** The list's state: the shimmers show while the first page loads and nothing is listed yet. */
    class State(@JvmField val isLoading: Boolean) : ViewState()

    /** A tapped order: its id, for the order details screen. */
    class OpenOrder(@JvmField val orderId: String) : ViewEffect()

    val orders: Flow<PagingData<Any>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) { PageSource(repository) }.flow.cachedIn(viewModelScope)

    init {
        setViewState(State(isLoading = true))
    }

    fun onLoadStateChanged(loadStates: CombinedLoadStates, itemCount: Int) {
        setViewState(State(isLoading = loadStates.refresh is LoadState.Loading && itemCount == 0))
    }

    fun onOrderClick(order: OrderSummaryDomainModel) {
        postEffect(OpenOrder(order.id.toString()))
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
