package app.checkout2

import android.app.Activity
import android.app.Application
import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope
import app.catalog.model.FenneLioItem
import app.catalog.model.ProductsView
import app.sheet.BaseViewModel
import app.auth.model.PageRepository
import app.state4.TimeZoneProvider
import banners.BonusStateFlowSource
import app.onboarding2.OnboardingManager
import region.selection.RegionRepository
import session.BootstrapLambda
import app.ui.holders.RangeUtils
import app.shipping.ShippingStateHolder
import app.ui.holders.CheckoutNavigator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * The home screen's view model. Its parameters that exist nowhere (catalogUseCase: ProductUseCase,
 * checkoutRouter: ShippingMapper), the jobs and branches that use them, and the init jobs whose
 * classes are out stand in CheckoutViewModel.2.kt until those classes come in.
 */
class CheckoutViewModel(
    application: Application,
    pageRepository: PageRepository,
    private val cartResourceProvider: TimeZoneProvider,
    private val shippingMethodsFetcher: CheckoutNavigator,
    private val cartRepository: RepositoryHolder,
    private val analytics: BonusStateFlowSource,
    internal val shippingService: ShippingStateHolder,
    private val router: RegionRepository,
    private val promoCodeStore: ItemStateBuilder,
    internal val orderService: OnboardingManager
) : BaseViewModel<CheckoutState, ScreenAction, Action>(application), RangeUtils {
    internal val state = CheckoutState().apply {
        headerData = null; content = emptyList(); collectionIds = emptyList(); hasNewMessage = false; isAuthorized = false; shippingMethod = null
    }
    /**
     * With replay = 1, the seeded Unit stays buffered, so a collector that subscribes later still
     * gets one value.
     */
    val refreshEvents: MutableSharedFlow<Unit> = MutableSharedFlow<Unit>(replay = 1).apply { tryEmit(Unit) }

    init {
        // The home screen's loader: loads the page for each refresh event. The other init jobs
        // stand in CheckoutViewModel.2.kt.
        viewModelScope.launch(block = BootstrapLambda(this))
        // A sign-in or sign-out loads the page again (the bonus card and the authorization flag follow the session).
        viewModelScope.launch { pageRepository.currentPageFlow.drop(1).collect { refreshEvents.tryEmit(Unit) } }
        // The start dialogs (banners sheet, promotion popup) go to HomeFragment, which queues them.
        viewModelScope.launch { analytics.dialogs.collect { postEffect(it) } }
    }

    /** The region repository, as the home screen's loader reads it. */
    internal val regionRepository: RegionRepository get() = router

    /** The helpers' names for posting an effect and a state. */
    internal fun sendEffect(effect: Action) = postEffect(effect)
    internal fun update(state: CheckoutState) = setViewState(state)
    internal fun updateState(state: CheckoutState) = setViewState(state)

    override fun onAction(viewAction: ScreenAction) {
        process(viewAction)
    }

    fun process(action: ScreenAction) {
        // The base class sees every action before it is routed to an effect or job here.
        super.onAction(action)
        when (action) {
            is OpenDetailCard -> postEffect(ProductDetails(action.id, action.isBundle))
            is OpenOrder -> postEffect(OrderDetail(action.orderId.toString()))
            // The bonus card's tap (ItemStateBuilder's card) opens the bonus program.
            is BuyOneClickContinuation -> postEffect(BonusEffect)
            is OpenPromotionDetails -> postEffect(PromotionDetails(action.id))
            // The collection of that id opens in HomeFragment's product collection screen.
            is ShowAll -> postEffect(Open(action.id))
            is InitializeOnboarding -> {
                // Asked once: HomeFragment sends this on each state until the flag is set.
                state.isShowedOnboarding = true
                viewModelScope.launch { orderService.initialize(action.onboardingScreen.route) }
            }
            is ProductCountChange -> viewModelScope.launch {
                // This is the same object as state, not a copy, so the change below alters state
                // itself.
                val currentState = state
                currentState.apply { content = content.map { if (it is FenneLioItem) applyPromotionToDialog(it, action, false) else if (it is ProductsView) applyPromotionToCollection(it, action, false) else it } }
                setViewState(currentState)
                // The count change is shown first. If the product is unavailable, the same change
                // is applied again with negative = true to undo it.
                if (!shippingMethodsFetcher.addToCart(action.addProductToCart)) {
                    val revertedState = state
                    revertedState.apply { content = content.map { if (it is FenneLioItem) applyPromotionToDialog(it, action, true) else if (it is ProductsView) applyPromotionToCollection(it, action, true) else it } }
                    setViewState(revertedState)
                }
            }
            is SelectShippingMethod -> viewModelScope.launch {
                val item = shippingService.repository.getCurrent()
                // A stored method that is null also counts as different. SelectAddress gets
                // isPickup = true for every method not named "DELIVERY".
                if (item?.shippingMethod?.name != action.method.name) postEffect(SelectAddress(action.method.name != "DELIVERY"))
            }
        }
    }

    /** ShippingMethodView's method choice. */
    fun onShippingMethodSelected(method: ShippingMethodType) = process(SelectShippingMethod(method))

    /** ShippingMethodView's address tap: HomeTaskLambda kind 4 picks SelectAddress or SelectShippingMethod by the stored method. */
    fun onAddressClicked() = process(ReloadCart)

    /** ShippingMethodView's clear tap: HomeTaskLambda kind 2 resets the stored method and reloads the page. */
    fun onClearMethodClick() = process(ReloadPage)

    /**
     * Pull to refresh: asks the home screen's loader (session.BootstrapLambda) for a new page; the
     * indicator stops at once.
     */
    fun onRefresh() {
        refreshEvents.tryEmit(Unit)
        postEffect(HideRefresh)
    }

    fun onFavoritesClick() = postEffect(FavoritesEffect)

    /** HomeFragment opens the orders graph for OnboardingEffect. */
    fun onOrdersClick() = postEffect(OnboardingEffect)

    /** HomeFragment opens the chat for ShowAuth. */
    fun onJivoChatClick() = postEffect(ShowAuth)

    /** The toolbar's search field (HomeFragmentCallback 6: the search screen with an empty query). */
    fun onSearchClick() = postEffect(OpenSearch(""))

    /** The toolbar's scan icon (HomeFragmentCallback 7: the scan screen). */
    fun onBarcodeClick() = postEffect(OpenScanner)

    /** The toolbar's microphone (HomeFragmentCallback 0: speech input). */
    fun onSearchClear() = postEffect(StartSpeechInput)

    /** Speech input's result (SearchResultListener 2): the recognised words, joined by spaces, open the search. */
    fun onSearchResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val words = result.data?.getStringArrayListExtra("android.speech.extra.RESULTS") ?: return
        postEffect(OpenSearch(words.joinToString(" ")))
    }

    companion object {
        fun applyPromotionToDialog(item: FenneLioItem, action: ProductCountChange, negative: Boolean): FenneLioItem {
            // Only the item whose product id matches the action changes. Every other item is
            // returned as is.
            return if (item.product.id == action.addProductToCart.productShortInfo.productId) {
                item.withProduct(RangeUtils.offsetBy(item.product, action.addProductToCart, negative))
            } else { item }
        }
        fun applyPromotionToCollection(item: ProductsView, action: ProductCountChange, negative: Boolean): ProductsView {
            // Every product in the list with a matching id is offset, not just the first one.
            return item.withList(ArrayList(item.list.map { if (it.id == action.addProductToCart.productShortInfo.productId) RangeUtils.offsetBy(it, action.addProductToCart, negative) else it }))
        }
    }
}
