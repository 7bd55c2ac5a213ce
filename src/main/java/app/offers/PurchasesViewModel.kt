package app.offers

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.checkout3.RangeUseCase
import app.dispatch.DetailsFetcher
import app.referral.loader.PromocodesLoader
import app.sheet.BaseViewModel
import app.sheet.ViewEffect
import app.scope.ClosableScope
import app.state4.ItemListStore
import app.ui.actions.StorePagingSource
import app.ui.holders.CheckoutNavigator
import advertisement.args.ProductPresentationMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The purchases screen: the previously bought products page by page ([cartState], over
 * [StorePagingSource]) and the products offered beside them ([loadPurchases]). The ad-click branch
 * (UpscalingRequest) and the stats source stay in PurchasesViewModel.2.kt.
 */
class PurchasesViewModel(
    application: Application,
    private val repository: CheckoutNavigator,
    private val analytics: RangeUseCase,
    private val billing: PromocodesLoader,
    private val scheduler: ItemListStore,
    private val productMapper: ProductPresentationMapper,
) : BaseViewModel<ProductBase, OfferResultBase, ViewEffect>(application) {

    override fun onAction(action: OfferResultBase) {
        handleAction(action)
    }

    fun handleAction(action: OfferResultBase) {
        super.onAction(action)
        // Every action launches a coroutine; in this version none of the in-build actions does any
        // work (the UpscalingRequest branch is in PurchasesViewModel.2.kt).
        viewModelScope.launch {
            when (action) {
                else -> action
            }
        }
    }

    /** The offered products (the special-for-you selection), shown as [EmptyProductList]. */
    suspend fun loadPurchases() {
        val items = billing.loadPromocodes().mapIndexed { index, product ->
            productMapper.mapProductWithoutStockInfo(product = product, isFirst = index == 0, onClick = {}, onFavoriteClick = {})
        }
        setViewState(EmptyProductList(ArrayList(items)))
    }

    /** The purchased products' pages, cached in this view model's scope. */
    fun refresh(): Flow<PagingData<Any>> = cartState.flow.cachedIn(viewModelScope)

    /**
     * This is built during view model construction and receives this view model through
     * the paging source factory.
     */
    val cartState = Pager(
        PagingConfig(10),
        pagingSourceFactory = {
            StorePagingSource(
                analytics,
                productMapper,
                DetailsFetcher(ClosableScope(viewModelScope.coroutineContext)),
                EventForwarder(this, 0),
                PairForwarder(this, 0),
                PairForwarder(this, 1)
            )
        }
    )
}
