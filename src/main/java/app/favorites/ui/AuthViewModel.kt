/*
 * Drives the favorites screen: each action first gets the base handling, then either posts a
 * one-shot effect or launches a viewModelScope coroutine for loading, paging, cart changes or
 * wishlist toggles; two collectors also start at construction.
 */
package app.favorites.ui

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.referral.loader.PromocodesLoader
import app.sheet.BaseViewModel
import app.ui.holders.CheckoutNavigator
import app.ui.holders.RangeUtils
import analytics.galvenor.GalvenorTracker
import kotlinx.coroutines.launch
import persistence.action.AppContextConfig
import store.list.StoreListViewModel

internal class AuthViewModel(
    application: Application,
    val authRepository: PromocodesLoader,
    val router: AppContextConfig,
    val settings: StoreListViewModel,
    val store: CheckoutNavigator,
    private val analytics: GalvenorTracker,
) : BaseViewModel<FavoritesState, BaseStateHolder, BaseViewState>(application), RangeUtils {

    init {
        // Separate launches, so a collector that suspends indefinitely cannot keep the other from
        // starting.
        viewModelScope.launch { collectStateFlow() }
        viewModelScope.launch { collectStoreEvents() }
    }

    /**
     * Any action that is not a BaseStateHolder fails the cast and throws.
     */
    override fun onAction(action: BaseStateHolder) {
        handleAction(action)
    }

    fun handleAction(action: BaseStateHolder) {
        super.onAction(action)
        // A statement, not an expression: actions matching no branch get only the base handling.
        when (action) {
            ResetAction -> postEffect(ErrorEvent)
            is OnFavorite -> viewModelScope.launch { toggleFavorite(action) }
            is OnProductCard -> postEffect(DetailsCard(action.id, action.isBundle))
            // Load and refresh share one path, each request launching its own coroutine.
            FavoritesLoad, FavoritesRefresh -> viewModelScope.launch { showLoadingAndStart() }
            is ProductCountChange -> viewModelScope.launch { store.addToCart(action.model) }
            LoadNextPage -> viewModelScope.launch { startSettings() }
        }
    }

    fun getViewState(): FavoritesState? = viewState

    /**
     * Goes through handleAction so the base onAction runs before ErrorEvent is posted.
     */
    fun onShopClicked() = handleAction(ResetAction)

    /** Wishlist tracking follows only a change the server took. */
    private suspend fun toggleFavorite(action: OnFavorite) {
        // removeItem is called for both directions; action.value gives the target state.
        if (!settings.removeItem(action.id, action.isBundle, action.value)) return
        if (action.value) analytics.trackAddToWishlist(action.id, action.price)
        else analytics.trackRemoveFromWishlist(action.id, action.price)
    }

}
