package app.checkout2

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.cart.ResumableStateLambda
import app.catalog.model.FenneLioItem
import app.catalog.model.ProductsView
import app.sheet.BaseViewModel
import app.auth.model.PageRepository
import app.ui.model.ProductUseCase
import app.state4.TimeZoneProvider
import banners.BonusStateFlowSource
import app.onboarding2.OnboardingManager
import region.selection.RegionRepository
import session.BootstrapLambda
import app.ui.holders.CheckoutNavigator
import app.ui.holders.RangeUtils
import app.shipping.ShippingStateHolder
import mapping.ShippingMapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class CheckoutViewModel(
    application: Application,
    pageRepository: PageRepository,
    private val catalogUseCase: ProductUseCase,
    private val cartResourceProvider: TimeZoneProvider,
    private val shippingMethodsFetcher: CheckoutNavigator,
    private val cartRepository: RepositoryHolder,
    private val analytics: BonusStateFlowSource,
    private val shippingService: ShippingStateHolder,
    private val router: RegionRepository,
    private val checkoutRouter: ShippingMapper,
    private val promoCodeStore: ItemStateBuilder,
    private val orderService: OnboardingManager
) : BaseViewModel<CheckoutState, ScreenAction, Action>(application), RangeUtils {
    private val state = CheckoutState().apply {
        headerData = null; content = emptyList(); collectionIds = emptyList(); hasNewMessage = false; isAuthorized = false; shippingMethod = null
    }
    /**
     * With replay = 1, the seeded Unit stays buffered, so a collector that subscribes later still
     * gets one value.
     */
    val events: MutableSharedFlow<Unit> = MutableSharedFlow<Unit>(replay = 1).apply { tryEmit(Unit) }

    init {
        viewModelScope.launch(block = ResumableStateLambda(pageRepository, this@CheckoutViewModel, 7))
        viewModelScope.launch(block = BootstrapLambda(this@CheckoutViewModel))
        viewModelScope.launch(block = HomeTaskLambda(this@CheckoutViewModel, 1))
    }

    override fun onAction(viewAction: ScreenAction) {
        process(viewAction)
    }

    fun process(action: ScreenAction) {
        // The base class sees every action before it is routed to an effect or job here.
        super.onAction(action)
        when (action) {
            is ShowError -> postEffect(ErrorEvent)
            is ShowState -> postEffect(StateObserverListener)
            is OpenDetailCard -> postEffect(ProductDetails(action.id, action.isBundle))
            is OpenOrder -> postEffect(OrderDetail(action.orderId.toString()))
            // The bonus card's tap (ItemStateBuilder's card) opens the bonus program.
            is BuyOneClickContinuation -> postEffect(BonusEffect)
            is ReloadPage -> viewModelScope.launch(block = HomeTaskLambda(this@CheckoutViewModel, 2))
            is ReloadBanners -> viewModelScope.launch(block = HomeTaskLambda(this@CheckoutViewModel, 3))
            is ShowSmiles -> postEffect(SmilesListener)
            is ShowActions -> postEffect(ActionDispatcher)
            is OpenPromotionDetails -> postEffect(PromotionDetails(action.id))
            // The collection of that id opens in HomeFragment's product collection screen.
            is ShowAll -> postEffect(Open(action.id))
            is ShowFactory -> postEffect(ViewModelFactory2)
            is ShowCheckout -> postEffect(CheckoutCartContinuation)
            is ReloadCart -> viewModelScope.launch(block = HomeTaskLambda(this@CheckoutViewModel, 4))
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
                val item = shippingService.repository.fetchShippingMethod()
                // A stored method that is null also counts as different. SelectAddress gets
                // isPickup = true for every method not named "DELIVERY".
                if (item?.shippingMethod?.name != action.method.name) postEffect(SelectAddress(action.method.name != "DELIVERY"))
            }
            is InitializeOnboarding -> viewModelScope.launch { orderService.initialize(action.onboardingScreen.route) }
        }
    }

    /** ShippingMethodView's method choice. */
    fun onShippingMethodSelected(method: ShippingMethodType) = process(SelectShippingMethod(method))

    /** ShippingMethodView's address tap: HomeTaskLambda kind 4 picks SelectAddress or SelectShippingMethod by the stored method. */
    fun onAddressClicked() = process(ReloadCart)

    override fun onCleared() {
        // Null ids are skipped. Only non-null collection ids are removed from the catalog cache.
        for (id in state.collectionIds) { if (id != null) catalogUseCase.repository.cache.items.remove(id) }
        super.onCleared()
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
