package app.favorites.ui

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.referral.loader.PromocodesLoader
import app.sheet.BaseViewModel
import app.sheet.ViewAction
import app.ui.holders.CheckoutNavigator
import app.ui.holders.RangeUtils
import analytics.galvenor.GalvenorTracker
import kotlinx.coroutines.launch
import persistence.action.AppContextConfig
import store.list.StoreListViewModel

internal class AuthViewModel(
    application: Application,
    private val authRepository: PromocodesLoader,
    private val router: AppContextConfig,
    private val settings: StoreListViewModel,
    private val store: CheckoutNavigator,
    private val analytics: GalvenorTracker,
) : BaseViewModel(application), RangeUtils {

    /**
     * Two separate coroutines, so observation starts even while invalidateSession is still
     * suspended.
     */
    init {
        viewModelScope.launch { invalidateSession() }
        viewModelScope.launch { observeSessionInvalidation() }
    }

    /**
     * Any action that is not a RatingWrapper fails the cast and throws.
     */
    override fun c(action: ViewAction) {
        handleAction(action as RatingWrapper)
    }

    fun handleAction(action: RatingWrapper) {
        // The base handler sees every action before it is dispatched below.
        super.c(action)
        when (action) {
            ResetAction -> postEffect(ErrorEvent)
            is OnFavorite -> viewModelScope.launch { toggleFavorite(action.card) }
            is OnProductCard -> postEffect(DetailsCard(action.id, action.isBundle))
            is CheckoutResult -> viewModelScope.launch { reloadFavorites() }
            is BuyOneClickContinuation -> viewModelScope.launch { buyOneClick(action.card) }
            is CheckoutCartContinuation -> viewModelScope.launch { addPromoToCart() }
        }
    }

}
