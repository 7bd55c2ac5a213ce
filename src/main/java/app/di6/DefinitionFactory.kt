package app.di6

import about.AboutViewModel
import account.PageRepository
import app.auth.model.SessionRepository
import address.mapper.AddressSuggestionMapper
import app.promotion.AddressPagingSource
import addresses.search.ui.AddressSearchViewModel
import analytics.galvenor.GalvenorTracker
import android.app.Application
import android.content.Context
import app.network.api.MobileApi
import app.articles2.ArticleDetailsViewModel2
import app.articles2.ArticlesPagingSource
import app.articles2.ArticlesViewModel
import auth2.AuthViewModel
import bannerscreen.BannerViewModel
import banners.BannerSource
import bundles.BundlesSource
import cart.CartStateHolder
import app.cart.CartViewModel
import app.checkout.CheckoutViewModel
import app.checkout.DeliveryOptionsBuilder
import ck.p_2
import app.action.ClipboardCopier
import auth.codeconfirm.CodeConfirmFragmentArgs
import auth.codeconfirm.CodeConfirmViewModel
import app.productselection.ui.ProductCollectionFragmentArgs
import app.productselection.ui.ProductCollectionViewModel
import app.productselection.ui.ProductRepositoryHolder
import app.state4.ItemListStore
import app.state4.TimeZoneProvider
import app.domain.checkout.CheckoutInteractor
import app.domain.checkout.CheckoutInteractor2
import home.screen.AppContextHolder
import home.HomeScreenSource
import home.screen.HomeScreenViewModel
import app.network.mappers.CartDataSource
import app.network.mappers.CheckoutMapper
import mapping.LookupDataSource
import mapping.LookupMapper
import app.network.mappers.PublicConfigMapper
import app.network.mappers.SuggestionMapper
import app.ui.holders.CheckoutNavigator
import app.ui.holders.FlagHolder
import nearby.NearbyRepository
import nonce.NonceProvider
import app.notifications.NotificationsHolder
import app.notifications.NotificationsViewModel
import app.onboarding2.OnboardingManager
import app.repository.PageLoaderOwner
import pages.PageRepository as FetchPageRepository
import payment.ui.ComposeViewContainer
import payment.PaymentScreenViewModel
import advertisement.args.ProductPresentationMapper
import order.summary.PriceLabelMapper
import product.mapping.ProductsResponseMapper
import valvalin.PromoViewModel
import app.referral.loader.PromocodesLoader
import promodata.PromoRepository
import app.promotions.PromotionsViewModel
import app.offers.PurchasesViewModel
import shipping.regions.RegionListMapper
import shipping.regions.RegionResponseMapper
import region.selection.RegionRepository
import region.selection.RegionSelectionViewModel
import app.reminder.data.ReminderDataSource
import app.checkout3.CartRunner
import app.checkout3.DualStateHolder
import app.checkout3.FlagLoader
import app.checkout3.LocationUseCase
import app.checkout3.LookupUseCase
import app.checkout3.NearbyEndpoint
import app.checkout3.OrderRepository
import app.checkout3.OrdersRepository
import app.checkout3.RangeUseCase
import app.checkout3.SuggestionRepository
import app.source.EventReporter
import ru.zenvenix.data.database.SuggestionDao
import ru.zenvenix.ui.main.addresses.search.model.AddressSearchParams
import ru.zenvenix.ui.main.checkout.CheckoutParams
import ru.zenvenix.ui.main.webview.WebViewParams
import scan.ProductScanViewModel
import app.search.SearchDependencies
import app.search.SearchViewModel
import app.shipping.ShippingMethodViewModel
import app.shipping.ShippingStateHolder
import splash.SplashNavigator
import splash.SplashViewModel
import store.list.StoreListViewModel
import app.store.StoresRepository
import app.messaging2.MobileTokenProvider
import analytics.ecommerce.PhoneHistory
import analytics.ecommerce.ScreenTracker
import ur.a_2
import app.session.UserSessionRepository
import webview.WebViewPresenter
import app.lookup.b_2

/**
 * Builds the dependency selected by [kind] from the scope and the definition parameters.
 */
class DefinitionFactory(@JvmField val kind: Int) : p_2<b_2, a_2, Any> {
    /**
     * Each kind maps to one type. Any kind outside 0 to 28, negatives included, falls through to
     * the else branch and builds a ProductCollectionViewModel. A new type therefore needs its own
     * numbered branch above else, and an unknown kind never fails here.
     */
    override fun invoke(scope: b_2, parameters: a_2): Any = when (kind) {
        0 -> LocationUseCase(
            scope.a(null, MobileApi::class, null),
            scope.a(null, RegionListMapper::class, null),
            scope.a(null, RegionResponseMapper::class, null)
        )
        1 -> NearbyEndpoint(
            scope.a(null, MobileApi::class, null),
            scope.a(null, AddressSuggestionMapper::class, null)
        )
        2 -> DualStateHolder(
            scope.a(null, MobileApi::class, null),
            scope.a(null, CartDataSource::class, null)
        )
        3 -> SuggestionRepository(
            scope.a(null, MobileApi::class, null),
            scope.a(null, SuggestionMapper::class, null),
            scope.a(null, ProductsResponseMapper::class, null),
            scope.a(null, SuggestionDao::class, null)
        )
        4 -> OrderRepository(
            scope.a(null, MobileApi::class, null),
            scope.a(null, CheckoutMapper::class, null)
        )
        5 -> FlagLoader(
            scope.a(null, MobileApi::class, null),
            scope.a(null, UserSessionRepository::class, null),
            scope.a(null, PublicConfigMapper::class, null)
        )
        6 -> LookupUseCase(
            scope.a(null, MobileApi::class, null),
            scope.a(null, LookupMapper::class, null),
            scope.a(null, LookupDataSource::class, null)
        )
        // Depends on OrdersRepository, which is a different type from the OrderRepository built by
        // kind 4.
        7 -> StoresRepository(scope.a(null, OrdersRepository::class, null))
        8 -> MobileTokenProvider(scope.a(null, Context::class, null))
        // From here on, most view models take a.a_2.c(scope) as their first argument. The
        // exceptions are kinds 23, 25 and 26, which start with the Application, WebViewParams or
        // the String argument instead.
        9 -> AddressSearchViewModel(
            a.a_2.c(scope),
            scope.a(null, AddressSearchParams::class, null),
            scope.a(null, NearbyRepository::class, null)
        )
        10 -> PromotionsViewModel(
            a.a_2.c(scope),
            scope.a(null, AddressPagingSource::class, null),
            scope.a(null, ClipboardCopier::class, null)
        )
        11 -> {
            val args: CodeConfirmFragmentArgs = parameters.a(0, CodeConfirmFragmentArgs::class)
            // phone is forced with !!. Args without a phone make creation throw
            // NullPointerException rather than give the view model a null phone.
            CodeConfirmViewModel(
                a.a_2.c(scope),
                scope.a(null, SessionRepository::class, null),
                args.phone!!
            )
        }
        12 -> ArticlesViewModel(
            a.a_2.c(scope),
            scope.a(null, ArticlesPagingSource::class, null)
        )
        13 -> {
            // Kinds 13, 26 and 28 each read a String at index 0 of parameters and hand it on
            // unchanged. Nothing here checks it, so an empty string reaches the view model as is.
            val argument: String = parameters.a(0, String::class)
            ArticleDetailsViewModel2(
                a.a_2.c(scope),
                scope.a(null, LookupUseCase::class, null),
                argument
            )
        }
        14 -> AboutViewModel(a.a_2.c(scope))
        15 -> NotificationsViewModel(
            a.a_2.c(scope),
            scope.a(null, EventReporter::class, null),
            scope.a(null, NotificationsHolder::class, null),
            scope.a(null, PageRepository::class, null)
        )
        16 -> PurchasesViewModel(
            a.a_2.c(scope),
            scope.a(null, CheckoutNavigator::class, null),
            scope.a(null, RangeUseCase::class, null),
            scope.a(null, PromocodesLoader::class, null),
            scope.a(null, ItemListStore::class, null),
            scope.a(null, ProductPresentationMapper::class, null),
            scope.a(null, BannerSource::class, null)
        )
        17 -> CartViewModel(
            a.a_2.c(scope),
            scope.a(null, CheckoutInteractor::class, null),
            scope.a(null, CartStateHolder::class, null),
            scope.a(null, StoreListViewModel::class, null),
            scope.a(null, PageRepository::class, null),
            scope.a(null, CheckoutNavigator::class, null),
            scope.a(null, GalvenorTracker::class, null),
            scope.a(null, ShippingMethodViewModel::class, null),
            scope.a(null, FlagHolder::class, null)
        )
        18 -> {
            // The caller must supply CheckoutParams at index 0 of parameters when requesting kind
            // 18. It is passed second, right after a.a_2.c(scope).
            val params: CheckoutParams = parameters.a(0, CheckoutParams::class)
            CheckoutViewModel(
                a.a_2.c(scope),
                params,
                scope.a(null, CheckoutInteractor2::class, null),
                scope.a(null, DeliveryOptionsBuilder::class, null),
                scope.a(null, ClipboardCopier::class, null),
                scope.a(null, ComposeViewContainer::class, null),
                scope.a(null, ScreenTracker::class, null),
                scope.a(null, GalvenorTracker::class, null)
            )
        }
        19 -> AuthViewModel(
            a.a_2.c(scope),
            scope.a(null, SessionRepository::class, null),
            scope.a(null, PhoneHistory::class, null)
        )
        // Takes the LocationUseCase type that kind 0 builds, so a change to that constructor
        // reaches region selection too.
        20 -> RegionSelectionViewModel(
            a.a_2.c(scope),
            scope.a(null, LocationUseCase::class, null),
            scope.a(null, RegionRepository::class, null),
            scope.a(null, ShippingStateHolder::class, null)
        )
        // Takes the DualStateHolder type that kind 2 builds, alongside the same StoreListViewModel
        // and GalvenorTracker types that kind 17 uses.
        21 -> ProductScanViewModel(
            a.a_2.c(scope),
            scope.a(null, DualStateHolder::class, null),
            scope.a(null, ProductPresentationMapper::class, null),
            scope.a(null, CheckoutNavigator::class, null),
            scope.a(null, StoreListViewModel::class, null),
            scope.a(null, GalvenorTracker::class, null)
        )
        // Takes the SuggestionRepository type that kind 3 builds, which itself needs a
        // SuggestionDao as well as MobileApi.
        22 -> SearchViewModel(
            a.a_2.c(scope),
            scope.a(null, SuggestionRepository::class, null),
            scope.a(null, SearchDependencies::class, null),
            scope.a(null, CheckoutNavigator::class, null)
        )
        23 -> {
            val application: Application = scope.a(null, Application::class, null)
            val homeScreenSource: HomeScreenSource = scope.a(null, HomeScreenSource::class, null)
            val cartRunner: CartRunner = scope.a(null, CartRunner::class, null)
            val timeZoneProvider: TimeZoneProvider = scope.a(null, TimeZoneProvider::class, null)
            val regionRepository: RegionRepository = scope.a(null, RegionRepository::class, null)
            val appContextHolder: AppContextHolder = scope.a(null, AppContextHolder::class, null)
            val pageRepository: PageRepository = scope.a(null, PageRepository::class, null)
            val reminderDataSource: ReminderDataSource = scope.a(null, ReminderDataSource::class, null)
            val onboardingManager: OnboardingManager = scope.a(null, OnboardingManager::class, null)
            // Unlike the other view models, this one takes the Application as its first argument,
            // not a.a_2.c(scope). The locals above are resolved in a different order from the
            // constructor's parameters, with timeZoneProvider second in the call, so match
            // argument order to the constructor, not to the locals.
            HomeScreenViewModel(
                application,
                timeZoneProvider,
                homeScreenSource,
                cartRunner,
                regionRepository,
                appContextHolder,
                pageRepository,
                reminderDataSource,
                onboardingManager
            )
        }
        24 -> BannerViewModel(
            a.a_2.c(scope),
            scope.a(null, PageLoaderOwner::class, null),
            scope.a(null, PromocodesLoader::class, null),
            scope.a(null, PriceLabelMapper::class, null),
            scope.a(null, BannerSource::class, null)
        )
        25 -> {
            // Needs WebViewParams at index 0 of parameters. It takes the FlagLoader type that kind
            // 5 builds, as kind 26 does, so a change to FlagLoader's constructor affects both.
            val params: WebViewParams = parameters.a(0, WebViewParams::class)
            WebViewPresenter(
                params,
                scope.a(null, FlagLoader::class, null)
            )
        }
        26 -> {
            val argument: String = parameters.a(0, String::class)
            PaymentScreenViewModel(
                argument,
                scope.a(null, FlagLoader::class, null),
                scope.a(null, ComposeViewContainer::class, null)
            )
        }
        27 -> SplashViewModel(
            a.a_2.c(scope),
            scope.a(null, NonceProvider::class, null),
            scope.a(null, SplashNavigator::class, null)
        )
        28 -> {
            val argument: String = parameters.a(0, String::class)
            PromoViewModel(
                a.a_2.c(scope),
                scope.a(null, PromoRepository::class, null),
                argument
            )
        }
        else -> {
            // The else branch needs a ProductCollectionFragmentArgs at index 0 of parameters.
            // Below, id and type are forced with !!, so a null in either throws
            // NullPointerException while the view model is being created, not later when it is
            // used.
            val args: ProductCollectionFragmentArgs = parameters.a(0, ProductCollectionFragmentArgs::class)
            ProductCollectionViewModel(
                a.a_2.c(scope),
                scope.a(null, CheckoutNavigator::class, null),
                scope.a(null, BundlesSource::class, null),
                scope.a(null, ProductRepositoryHolder::class, null),
                scope.a(null, FetchPageRepository::class, null),
                scope.a(null, GalvenorTracker::class, null),
                args.id!!,
                args.type!!
            )
        }
    }
}
