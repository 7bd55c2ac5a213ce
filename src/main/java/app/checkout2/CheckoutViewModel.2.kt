package app.checkout2

import androidx.lifecycle.viewModelScope
import app.auth.model.PageRepository
import app.cart.ResumableStateLambda
import app.catalog.model.FenneLioItem
import app.catalog.model.ProductsView
import app.ui.model.ProductUseCase
import kotlinx.coroutines.launch
import mapping.ShippingMapper

/*
 * The rest of CheckoutViewModel (this file is on out-of-build.txt): what needs ProductUseCase and
 * ShippingMapper, which are out (the home screen's loader, session.BootstrapLambda, the CheckoutNavigator and
 * ShippingStateHolder parameters and the ProductCountChange/SelectShippingMethod branches are in
 * CheckoutViewModel). Its constructor in the first commit:
 *   CheckoutViewModel(application, pageRepository, catalogUseCase: ProductUseCase, cartResourceProvider,
 *       shippingMethodsFetcher: CheckoutNavigator, cartRepository, analytics, shippingService: ShippingStateHolder,
 *       router, checkoutRouter: ShippingMapper, promoCodeStore, orderService)
 * (app.di6.ServiceFactory 14 builds it so). Each piece goes back into CheckoutViewModel when its classes come in.
 */
internal class CheckoutViewModelRest(
    private val vm: CheckoutViewModel,
    private val catalogUseCase: ProductUseCase,
    private val checkoutRouter: ShippingMapper,
) {
    private val state get() = vm.state

    /** The init's jobs. */
    fun init(pageRepository: PageRepository) = with(vm) {
        viewModelScope.launch(block = ResumableStateLambda(pageRepository, this@with, 7))
        viewModelScope.launch(block = HomeTaskLambda(this@with, 1))
    }

    /** The branches of process. */
    fun process(action: ScreenAction) = with(vm) {
        when (action) {
            is ShowError -> postEffect(ErrorEvent)
            is ShowState -> postEffect(StateObserverListener)
            is ReloadPage -> viewModelScope.launch(block = HomeTaskLambda(this@with, 2))
            is ReloadBanners -> viewModelScope.launch(block = HomeTaskLambda(this@with, 3))
            is ShowSmiles -> postEffect(SmilesListener)
            is ShowActions -> postEffect(ActionDispatcher)
            is ShowFactory -> postEffect(ViewModelFactory2)
            is ShowCheckout -> postEffect(CheckoutCartContinuation)
            is ReloadCart -> viewModelScope.launch(block = HomeTaskLambda(this@with, 4))
        }
    }

    fun onCleared() {
        // Null ids are skipped. Only non-null collection ids are removed from the catalog cache.
        for (id in state.collectionIds) { if (id != null) catalogUseCase.repository.cache.items.remove(id) }
    }
}
