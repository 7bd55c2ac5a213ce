package app.offers

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.callbacks2.SwitchingThunk
import app.checkout3.RangeUseCase
import app.offerdata.BannerSource
import app.pager.PageLoader
import app.referral.loader.PromocodesLoader
import app.paging.RetryPolicy
import app.sheet.BaseViewModel
import app.sheet.ViewAction
import app.state4.ItemListStore
import app.ui.holders.CheckoutNavigator
import advertisement.args.ProductPresentationMapper
import kotlinx.coroutines.launch

class PurchasesViewModel(
    application: Application,
    private val repository: CheckoutNavigator,
    private val analytics: RangeUseCase,
    private val billing: PromocodesLoader,
    private val scheduler: ItemListStore,
    private val productMapper: ProductPresentationMapper,
    private val statsMapper: BannerSource,
) : BaseViewModel(application) {

    override fun onAction(action: ViewAction) {
        // The cast throws ClassCastException for any action that is not an OfferResultBase.
        handleAction(action as OfferResultBase)
    }

    fun handleAction(action: OfferResultBase) {
        super.onAction(action)
        // Every action launches a coroutine, but only UpscalingRequest does any work; other
        // actions fall through unchanged.
        viewModelScope.launch {
            when (action) {
                is UpscalingRequest -> {
                    // Both tracking calls run before openShop and are keyed by the same product id
                    // and ad set.
                    analytics.adClicken(
                        sourceProductId = action.productId,
                        adSetName = action.adSet
                    )
                    statsMapper.productClickedById(action.productId, action.adSet)
                    repository.openShop()
                }

                else -> action
            }
        }
    }

    /**
     * This is built during view model construction and receives this view model through
     * SwitchingThunk.
     */
    val cartState = PageLoader(
        RetryPolicy(10, 54),
        SwitchingThunk(this, 16)
    )
}
