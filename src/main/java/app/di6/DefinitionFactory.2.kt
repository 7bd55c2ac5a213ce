package app.di6

import about.AboutViewModel
import account.PageRepository
import app.auth.model.SessionRepository
import app.promotion.AddressPagingSource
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
import nonce.NonceProvider
import app.notifications.NotificationsHolder
import app.notifications.NotificationsViewModel
import app.onboarding2.OnboardingManager
import app.repository.PageLoaderOwner
import remote.fetch.PageRepository as FetchPageRepository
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
import app.checkout3.OrderRepository
import app.checkout3.OrdersRepository
import app.checkout3.RangeUseCase
import app.checkout3.SuggestionRepository
import app.source.EventReporter
import ru.zenvenix.data.database.SuggestionDao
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

/*
 * The rest of DefinitionFactory (this file is on out-of-build.txt): the indices whose classes are still out of
 * the build. Each goes back into DefinitionFactory when its classes come in.
 */
internal fun DefinitionFactory.invokeRest(scope: Scope): Any = when (kind) {
        3 -> SuggestionRepository(
            scope.get<MobileApi>(),
            scope.get<SuggestionMapper>(),
            scope.get<ProductsResponseMapper>(),
            scope.get<SuggestionDao>()
        )
        5 -> FlagLoader(
            scope.get<MobileApi>(),
            scope.get<UserSessionRepository>(),
            scope.get<PublicConfigMapper>()
        )
        6 -> LookupUseCase(
            scope.get<MobileApi>(),
            scope.get<LookupMapper>(),
            scope.get<LookupDataSource>()
        )
        // Depends on OrdersRepository, which is a different type from the OrderRepository built by
        // kind 4.
        7 -> StoresRepository(scope.get<OrdersRepository>())
        // From here on, most view models take a.a_2.c(scope) as their first argument. The
        // exceptions are kinds 23, 25 and 26, which start with the Application, WebViewParams or
        // the String argument instead.
        11 -> {
            val args: CodeConfirmFragmentArgs = parameters.a(0, CodeConfirmFragmentArgs::class)
            // phone is forced with !!. Args without a phone make creation throw
            // NullPointerException rather than give the view model a null phone.
            CodeConfirmViewModel(
                a.a_2.c(scope),
                scope.get<SessionRepository>(),
                args.phone!!
            )
        }
        14 -> AboutViewModel(a.a_2.c(scope))
        15 -> NotificationsViewModel(
            a.a_2.c(scope),
            scope.get<EventReporter>(),
            scope.get<NotificationsHolder>(),
            scope.get<PageRepository>()
        )
        16 -> PurchasesViewModel(
            a.a_2.c(scope),
            scope.get<CheckoutNavigator>(),
            scope.get<RangeUseCase>(),
            scope.get<PromocodesLoader>(),
            scope.get<ItemListStore>(),
            scope.get<ProductPresentationMapper>(),
            scope.get<BannerSource>()
        )
        17 -> CartViewModel(
            a.a_2.c(scope),
            scope.get<CheckoutInteractor>(),
            scope.get<CartStateHolder>(),
            scope.get<StoreListViewModel>(),
            scope.get<PageRepository>(),
            scope.get<CheckoutNavigator>(),
            scope.get<GalvenorTracker>(),
            scope.get<ShippingMethodViewModel>(),
            scope.get<FlagHolder>()
        )
        18 -> {
            // The caller must supply CheckoutParams at index 0 of parameters when requesting kind
            // 18. It is passed second, right after a.a_2.c(scope).
            val params: CheckoutParams = parameters.a(0, CheckoutParams::class)
            CheckoutViewModel(
                a.a_2.c(scope),
                params,
                scope.get<CheckoutInteractor2>(),
                scope.get<DeliveryOptionsBuilder>(),
                scope.get<ClipboardCopier>(),
                scope.get<ComposeViewContainer>(),
                scope.get<ScreenTracker>(),
                scope.get<GalvenorTracker>()
            )
        }
        19 -> AuthViewModel(
            a.a_2.c(scope),
            scope.get<SessionRepository>(),
            scope.get<PhoneHistory>()
        )
        // Takes the DualStateHolder type that kind 2 builds, alongside the same StoreListViewModel
        // and GalvenorTracker types that kind 17 uses.
        21 -> ProductScanViewModel(
            a.a_2.c(scope),
            scope.get<DualStateHolder>(),
            scope.get<ProductPresentationMapper>(),
            scope.get<CheckoutNavigator>(),
            scope.get<StoreListViewModel>(),
            scope.get<GalvenorTracker>()
        )
        // Takes the SuggestionRepository type that kind 3 builds, which itself needs a
        // SuggestionDao as well as MobileApi.
        22 -> SearchViewModel(
            a.a_2.c(scope),
            scope.get<SuggestionRepository>(),
            scope.get<SearchDependencies>(),
            scope.get<CheckoutNavigator>()
        )
        23 -> {
            val application: Application = scope.get<Application>()
            val homeScreenSource: HomeScreenSource = scope.get<HomeScreenSource>()
            val cartRunner: CartRunner = scope.get<CartRunner>()
            val timeZoneProvider: TimeZoneProvider = scope.get<TimeZoneProvider>()
            val regionRepository: RegionRepository = scope.get<RegionRepository>()
            val appContextHolder: AppContextHolder = scope.get<AppContextHolder>()
            val pageRepository: PageRepository = scope.get<PageRepository>()
            val reminderDataSource: ReminderDataSource = scope.get<ReminderDataSource>()
            val onboardingManager: OnboardingManager = scope.get<OnboardingManager>()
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
            scope.get<PageLoaderOwner>(),
            scope.get<PromocodesLoader>(),
            scope.get<PriceLabelMapper>(),
            scope.get<BannerSource>()
        )
        25 -> {
            // Needs WebViewParams at index 0 of parameters. It takes the FlagLoader type that kind
            // 5 builds, as kind 26 does, so a change to FlagLoader's constructor affects both.
            val params: WebViewParams = parameters.a(0, WebViewParams::class)
            WebViewPresenter(
                params,
                scope.get<FlagLoader>()
            )
        }
        26 -> {
            val argument: String = parameters.a(0, String::class)
            PaymentScreenViewModel(
                argument,
                scope.get<FlagLoader>(),
                scope.get<ComposeViewContainer>()
            )
        }
        27 -> SplashViewModel(
            a.a_2.c(scope),
            scope.get<NonceProvider>(),
            scope.get<SplashNavigator>()
        )
        28 -> {
            val argument: String = parameters.a(0, String::class)
            PromoViewModel(
                a.a_2.c(scope),
                scope.get<PromoRepository>(),
                argument
            )
        }
        // The else branch (ProductCollectionViewModel) is in DefinitionFactory.kt.

        else -> error("No definition in invokeRest for kind $kind")
}
