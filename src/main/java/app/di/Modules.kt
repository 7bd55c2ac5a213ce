package app.di

import payment.ui.ComposeViewContainer
import app.network.mappers.SuggestionMapper
import product.mapping.ProductsResponseMapper
import app.checkout3.SuggestionRepository
import app.search.SearchViewModel
import app.search.SearchDependencies
import ru.zenvenix.ui.main.search.CatalogSearchFragment
import app.catalog.nav.CatalogNavigator
import about.AboutViewModel
import mainnavigation.MainNavigator
import mainnavigation.ReminderNavigator
import ru.zenvenix.ui.main.profile.main.ProfileFragment
import ru.zenvenix.ui.main.profile.main.ProfileViewModel
import ru.zenvenix.ui.main.profile.info.ProfileInfoFragment
import app.profile2.ProfileInfoViewModel
import app.profile2.ProfileRepository as ProfileInfoRepository
import app.network.mappers.ProfileMapper
import app.network.mappers.GenderMapper
import app.network.mappers.UserReferralMapper
import app.network2.AppInstallationIdInterceptor
import app.network2.BlockingTokenInterceptor
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import app.core2.EnvironmentStorage
import app.checkout3.OrdersRepository
import app.checkout3.StoreRepository
import app.cart.CartViewModel2
import app.checkout.CheckoutViewModel
import app.checkout3.OrderRepository
import app.domain.checkout.CheckoutInteractor2
import app.network.mappers.CheckoutMapper
import app.ui.holders.FlagHolder
import ru.zenvenix.ui.main.checkout.CheckoutParams
import app.cart.CartDependencies
import app.cart.items.CartInitialViewModel
import app.action.ResourceReader
import app.productdetails.ProductDetailsViewModel
import app.network.mappers.ProductDetailsMapper
import product.mapping.ProductListMapper
import app.di6.CoreServiceFactory
import app.di6.DataServiceFactory
import app.di6.StorageServiceFactory
import app.di6.UiServiceDefinitions
import app.domain.checkout.CheckoutInteractor
import app.network.mappers.AddTimeItem
import app.network.mappers.BriveLixErrorParser
import app.network.mappers.CartChangeMapper
import app.network.mappers.CartMapper
import app.network.mappers.ChangeCartErrorParser
import app.network.mappers.DeliverySlotMapper
import app.network.mappers.DeliveryType
import app.network.mappers.PromocodeMapper
import app.network.mappers.SharedInstanceMapper
import app.network.mappers.ShippingGroupMapper
import app.network.mappers.SmilesListener
import app.network.mappers.TimeSlotMapper
import app.network.mappers.TotalsMapper
import app.network.mappers.Tracker
import app.requests.Logger
import app.shipping.ShippingMethodViewModel
import app.shipping.ShippingStateHolder
import app.ui.holders.CheckoutNavigator
import org.koin.core.module.dsl.singleOf
import product.mapping.ProductMapper
import products.ProductPriceMapper
import shipping.DeliveryPointMapper
import shipping.ShippingMethodMapper
import store.StoreIdMapper
import store.StoreListMapper
import store.StoreMapper
import store.StoreShortMapper
import store.StoresFilterMapper
import store.StoresResponseMapper
import time.Clock
import app.store.models.PreferencesStore
import app.checkout.CheckoutViewModelFactory
import app.checkout.CheckoutViewModelFactoryAlt
import app.checkout.DefaultCartItemsBuilder
import app.checkout.DeliveryOptionsBuilder
import app.auth.di.phoneSignInModule
import app.di6.DefinitionFactory
import address.mapper.AddressSuggestionMapper
import addresses.search.ui.AddressSearchViewModel
import app.checkout3.NearbyEndpoint
import app.addresses.selection.AddressSelectionViewModel
import deliveryaddress.DeliveryAddressMapFragmentArgs
import deliveryaddress.DeliveryAddressUseCase
import ru.zenvenix.ui.main.addresses.map.DeliveryAddressAction
import app.checkout3.DualStateHolder
import app.network.mappers.CartDataSource
import app.scan.ProductScanViewModel
import app.articles2.di.articlesModule
import app.di6.ServiceDefinitions
import app.checkout3.RangeUseCase
import app.offers.PurchasesViewModel
import app.referral.loader.PromocodesLoader
import persistence.action.AppContextConfig
import remote.fetch.PageRepository as FavoritesPageRepository
import store.list.StoreListViewModel
import app.favorites.ui.AuthViewModel as FavoritesViewModel
import ru.zenvenix.feature.favorites.ui.FavoritesFragment
import app.navigation.AuthCallback
import app.navigation.AppNavigator
import app.detailimage.DetailImageViewModel
import ru.zenvenix.ui.main.detail_image.DetailImageFragment
import androidx.navigation.fragment.findNavController
import app.coroutines2.Coordinator
import app.coroutines2.PromotionMapper
import app.coroutines2.PromotionPopupMapper
import app.coroutines2.PromotionsPagingMapper
import app.promotion.AddressPagingSource
import app.promotions.PromotionsViewModel
import app.startup.ServiceFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import promotions.ui.PromotionsRouter
import promotions.ui.PromotionsRouterImpl
import ru.zenvenix.feature.promotions.presentation.list.PromotionsFragment
import ru.zenvenix.feature.promotions.presentation.details.PromotionDetailsFragment
import app.catalog.events.PromotionDetailsViewModel
import app.state4.ItemListStore
import details.DetailsInteractor
import details.DetailsRepository
import app.messaging2.AuthTokenProvider
import app.messaging2.MobileTokenProvider
import app.network2.ClientConfig
import app.network2.UserAgentInterceptor
import app.session.PreferencesRepository
import app.session.UserSessionRepository
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import app.events3.PeriodViewModel
import app.events3.StoreSelectionViewModel
import app.store.StoresRepository
import app.store.models.RemoteDataSource as StoreSelectionDataSource
import storeselection.StoreSelectionMapper
import app.storeselection.ui.StoreBottomSheetArgs
import app.storeselection.ui.StoreSheetViewModel
import storeselection.StoreSelectionViewModel as StoreSelectionListViewModel
import app.map.AppContextProvider
import app.map.StoreMarkerFactory
import app.map.StoreSelectionViewModel as StoreSelectionMapViewModel
import app.checkout3.PaymentRepository
import app.di6.ModuleDefinition
import app.network.mappers.OrderDeliveryMapper
import app.network.mappers.OrderMapper
import app.network.mappers.PaymentMapper
import app.orders.OrdersViewModel
import ru.zenvenix.ui.main.MainActivity
import app.actions.OrderDetailsViewModel
import checkout.PaymentViewModel
import payment.ui.PaymentWebViewFragmentArgs
import orders.navigation.OrderDetailsNavigator
import orders.navigation.OrderDetailsNavigatorApi
import app.checkout3.RoomNotificationRepository
import app.notifications.ProfileNotificationsViewModel
import app.notifications.sorting.NotificationGroupMapper
import app.notifications.sorting.NotificationResponseMapper
import app.source.NotificationRepository
import pushhandler.PushHandler
import ru.zenvenix.push.huawei.Analytics
import ru.zenvenix.push.huawei.PushNotificationRepository
import ru.zenvenix.push.huawei.PushSettings
import pushtoken.PushTokenService

/**
 * The Koin modules that BaseApplication starts with (FunctionAdapter, case 10). Each declares the
 * classes of its area that the program resolves; an area whose classes are not built yet is empty.
 */

/** Qualifier names as in app.di6.CoroutineScopes. */
val coroutineScopesModule: Module = module {
    single<CoroutineScope>(named("MainScope")) { MainScope() }
    single<CoroutineScope>(named("IoCoroutineScope")) { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
    single(named("IoDispatcher")) { Dispatchers.IO }
}

val appStorageModule: Module = module {
    single { Gson() }
    single { EnvironmentStorage(androidContext(), get()) }
    // One store per file: DataStore forbids two active instances over the same file.
    single(named("preferences")) {
        PreferencesRepository(PreferenceDataStoreFactory.create { androidContext().preferencesDataStoreFile("AppPrefs") })
    }
    // Plain until app.di6's encryptedDataStore is built; then that store goes here.
    single(named("secureStorage")) {
        PreferencesRepository(PreferenceDataStoreFactory.create { androidContext().preferencesDataStoreFile("SecurePrefs") })
    }
    single {
        UserSessionRepository(get(named("preferences")), get(named("secureStorage")), get(named("IoCoroutineScope")))
    }
    single {
        ClientConfig(
            listOf(UserAgentInterceptor(get()), BlockingTokenInterceptor(get()), AppInstallationIdInterceptor(get())),
            OkHttpClient.Builder(),
            get(),
            Cache(File(androidContext().cacheDir, "http"), 10L * 1024 * 1024),
            get()
        )
    }
}

/**
 * The "my orders" list (ui.main.orders.OrdersFragment): its view model over the orders repository
 * (app.checkout3.PaymentRepository: mobile/v1/orders/my and the calls on one order) and that repository's mappers
 * (TimeSlotMapper, TotalsMapper and StoreMapper are in cartModule and storesModule).
 */
val ordersModule: Module = module {
    factory { ModuleDefinition(1)(this, it) as PaymentMapper }
    factory { OrderDeliveryMapper(get(), get()) }
    factory { ModuleDefinition(0)(this, it) as OrderMapper }
    single { PaymentRepository(get(), get(), get()) }
    viewModel { OrdersViewModel(androidApplication(), get()) }
    // The purchases list (ui.main.purchases.PurchasesFragment), as app.di6.DefinitionFactory 16 builds it.
    viewModel { PurchasesViewModel(androidApplication(), get(), get(), get(), get(), get()) }
    // Order details (ui.main.order_details.OrderDetailsFragment): its navigator in MainActivity's scope on the
    // activity's NavController, its view model on the order's id (OrderDetailsInvoker 1).
    scope<MainActivity> {
        scoped<OrderDetailsNavigatorApi> { OrderDetailsNavigator(get(), get(), get<MainActivity>().controller) }
    }
    viewModel { (orderId: String) -> OrderDetailsViewModel(androidApplication(), orderId, get(), get(), get(), get()) }
    // The payment web view that order details opens on the order's payment link.
    viewModel { (args: PaymentWebViewFragmentArgs) -> PaymentViewModel(args, get()) }
}
val paymentModule: Module = module { }
/**
 * The promotions tab (feature.promotions PromotionsFragment): its view model (app.di6.DefinitionFactory 10) over
 * the paging source and the promotions API (app.startup.ServiceFactory 3, 5–8), and its router over the screen's
 * NavController (as app.di6.DependencyFactory builds the app navigators); with it, the articles module.
 */
val promotionsModule: Module = module {
    // The articles list (its own module: the module list of BaseApplication has no place for it).
    includes(articlesModule)
    factory { ServiceFactory(3)(this, it) as AddressPagingSource }
    single { ServiceFactory(5)(this, it) as Coordinator }
    factory { ServiceFactory(6)(this, it) as PromotionsPagingMapper }
    factory { ServiceFactory(7)(this, it) as PromotionPopupMapper }
    factory { ServiceFactory(8)(this, it) as PromotionMapper }
    viewModel { DefinitionFactory(10)(this, it) as PromotionsViewModel }
    scope<PromotionsFragment> {
        scoped<PromotionsRouter> { PromotionsRouterImpl(get(), get(), getSource<PromotionsFragment>()!!.findNavController()) }
    }
    // Promotion details (feature.promotions PromotionDetailsFragment, from a promotion row or home's banner): its view
    // model (ServiceFactory 4) over the screen's own query holders (one each: its filter sheet shares them), the product
    // changes store (ServiceDefinitions 12) and the same router over the details screen's NavController.
    single { DetailsRepository() }
    single { DetailsInteractor() }
    single { ServiceDefinitions(12)(this, it) as ItemListStore }
    viewModel { ServiceFactory(4)(this, it) as PromotionDetailsViewModel }
    scope<PromotionDetailsFragment> {
        scoped<PromotionsRouter> { PromotionsRouterImpl(get(), get(), getSource<PromotionDetailsFragment>()!!.findNavController()) }
    }
}
/**
 * The cart (StoreRepository, its mappers, CheckoutInteractor and CheckoutNavigator), as app.di6.ModuleFactory 24
 * and the app.di6 factories build them.
 */
val cartModule: Module = module {
    single { StorageServiceFactory(2)(this, it) as ProductPriceMapper }
    single { DataServiceFactory(7)(this, it) as ProductMapper }
    single { ModuleDefinition(2)(this, it) as ProductsResponseMapper }
    single { DataServiceFactory(17)(this, it) as PromocodeMapper }
    single { DataServiceFactory(20)(this, it) as TimeSlotMapper }
    single { DataServiceFactory(18)(this, it) as DeliverySlotMapper }
    single { StorageServiceFactory(21)(this, it) as ChangeCartErrorParser }
    single { StorageServiceFactory(24)(this, it) as BriveLixErrorParser }
    singleOf(::TotalsMapper)
    singleOf(::ShippingGroupMapper)
    singleOf(::AddTimeItem)
    singleOf(::DeliveryType)
    singleOf(::SmilesListener)
    singleOf(::CartMapper)
    singleOf(::CartChangeMapper)
    singleOf(::SharedInstanceMapper)
    singleOf(::Tracker)
    single { UiServiceDefinitions(12)(this, it) as Clock }
    singleOf(::StoreRepository)
    single { CoreServiceFactory(7)(this, it) as CheckoutInteractor }
    single { UiServiceDefinitions(13)(this, it) as Logger }
    single { UiServiceDefinitions(29)(this, it) as CheckoutNavigator }
    // The cart tab's view model (CartFragment; InjectionLambda 13) and its item builders (ServiceDefinitions 15-17, 19, 20).
    single { ServiceDefinitions(20)(this, it) as ResourceReader }
    single { ServiceDefinitions(17)(this, it) as CartDependencies }
    single { ServiceDefinitions(19)(this, it) as CartInitialViewModel }
    single { ServiceDefinitions(16)(this, it) as app.cart.items.CartViewModel }
    single { ServiceDefinitions(15)(this, it) as app.cart.CartViewModel }
    viewModel { CartViewModel2(androidApplication(), get(), get(), get(), get(), get()) }
    // The cart's payment cards sheet (CardsBottomSheet): its binder over the cart (CoreServiceFactory.2 3) and view model
    // (ServiceFactory.2 24).
    factory { app.cards.CardsViewModelBinder(get()) }
    viewModel { app.cards.CardsViewModel(androidApplication(), get(), get()) }
    // Checkout (CheckoutFragment, opened by the cart's checkout button): the order is created through
    // CheckoutInteractor2 (app.di6.CoreServiceFactory 17) over OrderRepository (DefinitionFactory 4); the view model
    // as DefinitionFactory.2 18 builds it.
    factory { CheckoutMapper(get()) }
    single { DefinitionFactory(4)(this, it) as OrderRepository }
    single { FlagHolder() }
    single { CheckoutInteractor2(get(), get(), get()) }
    // The success list's rows (app.di6.ServiceDefinitions 21-23, 27 over UiServiceDefinitions 26).
    single { UiServiceDefinitions(26)(this, it) as PreferencesStore }
    single { ServiceDefinitions(21)(this, it) as DefaultCartItemsBuilder }
    single { ServiceDefinitions(22)(this, it) as CheckoutViewModelFactory }
    single { ServiceDefinitions(23)(this, it) as CheckoutViewModelFactoryAlt }
    single { ServiceDefinitions(27)(this, it) as DeliveryOptionsBuilder }
    // The payment status flag that checkout and the payment page share (DefinitionFactory.2 18 and 26 take it).
    single { ComposeViewContainer(0) }
    viewModel { (params: CheckoutParams) -> CheckoutViewModel(androidApplication(), params, get(), get(), get(), get(), get(), get()) }
}
/**
 * Favourites (ru.zenvenix.feature.favorites.ui.FavoritesFragment): its view model over the favourites list
 * (StoreListViewModel over remote.fetch.PageRepository), the special-for-you offers shown when it is empty
 * (PromocodesLoader over RangeUseCase) and the card mapper holder (app.di6.ServiceDefinitions 13); its router is
 * the app navigator over the screen's NavController.
 */
val favoritesModule: Module = module {
    factory { RangeUseCase(get(), get()) }
    factory { PromocodesLoader(get()) }
    factory { ServiceDefinitions(13)(this, it) as AppContextConfig }
    single { FavoritesPageRepository(get(), get()) }
    single { StoreListViewModel(get()) }
    viewModel { FavoritesViewModel(androidApplication(), get(), get(), get(), get(), get()) }
    scope<FavoritesFragment> {
        scoped<AuthCallback> { AppNavigator(get(), get(), getSource<FavoritesFragment>()!!.findNavController()) }
    }
}
/**
 * Product details (ru.zenvenix.ui.main.product_details.ProductDetailsFragment): its view model takes the screen's
 * arguments (productId, isBundleProduct, priceId), the details mapper (as app.di6.CoreServiceFactory 23 builds it) and the cart (CheckoutNavigator) and favourites (StoreListViewModel)
 * of cartModule and favoritesModule.
 */
val productModule: Module = module {
    single { ProductDetailsMapper(ProductListMapper(get())) }
    viewModel {
        ProductDetailsViewModel(androidApplication(), it[0], it[1], it[2], get(), get(), get(), get(), get(), get(), get(), get())
    }
    // The product's image gallery (DetailImageFragment): its view model over the screen's data, and its app navigator.
    viewModel { app.di6.ServiceFactory(17)(this, it) as DetailImageViewModel }
    scope<DetailImageFragment> {
        scoped<AuthCallback> { AppNavigator(get(), get(), getSource<DetailImageFragment>()!!.findNavController()) }
    }
}
val profileEditModule: Module = module { }
/**
 * Search by barcode (ru.zenvenix.ui.scan.ScanFragment): its view model (app.di6.DefinitionFactory 21) over the catalog
 * holder (DefinitionFactory 2) and its product mapper (CartDataSource, by its own constructor, over cartModule's
 * ProductMapper).
 */
val searchModule: Module = module {
    single { CartDataSource(get()) }
    factory { DefinitionFactory(2)(this, it) as DualStateHolder }
    viewModel { DefinitionFactory(21)(this, it) as ProductScanViewModel }
    // The catalog search screen (CatalogSearchFragment): its view model over SuggestionRepository (DefinitionFactory 3,
    // out in DefinitionFactory.2, by its own constructor) and the catalog navigator in the screen's scope.
    single { StorageServiceFactory(4)(this, it) as SuggestionMapper }
    single { SuggestionRepository(get(), get(), get(), get()) }
    viewModel { SearchViewModel(androidApplication(), get(), SearchDependencies(androidApplication(), get()), get()) }
    scope<CatalogSearchFragment> {
        scoped { CatalogNavigator(get(), get(), getSource<CatalogSearchFragment>()!!.findNavController()) }
    }
}
val profileModule: Module = module {
    viewModel { AboutViewModel(androidApplication()) }
    // The profile tab (ProfileFragment): its view model and its router, the main navigator over the screen's NavController.
    viewModel { ProfileViewModel(androidApplication(), get(), get(), get()) }
    // The bell's notifications screen (ProfileNotificationsFragment) over the server's and the saved notifications.
    single<NotificationRepository> { RoomNotificationRepository(get(), NotificationGroupMapper(NotificationResponseMapper()), get()) }
    viewModel { ProfileNotificationsViewModel(androidApplication(), get()) }
    // Program A's HMS push service (HmsMessageServiceImpl): received pushes are shown and saved for the Important tab.
    single { PushNotificationRepository(get(), get()) }
    single { PushHandler(androidContext()) }
    single { Analytics(get()) }
    single { PushSettings("huawei") }
    // Program A's FCM push service (FirebaseMessagingServiceImpl): its token service sends the token as the profile's.
    single { PushTokenService(get()) }
    scope<ProfileFragment> {
        scoped<ReminderNavigator> { MainNavigator(get(), get(), getSource<ProfileFragment>()!!.findNavController()) }
    }
    // The profile form (ProfileInfoFragment): its view model over the session's profile, and its AuthCallback
    // (onCancel: back), the app navigator over the screen's NavController.
    single { ProfileInfoRepository(get(), app.checkout3.ProfileRepository(get(), ProfileMapper(GenderMapper(), UserReferralMapper())), get(), ServiceDefinitions(20)(this, it) as ResourceReader, get(), ProfileMapper(GenderMapper(), UserReferralMapper())) }
    viewModel { ProfileInfoViewModel(androidApplication(), get(), it.get(), get()) }
    scope<ProfileInfoFragment> {
        scoped<AuthCallback> { AppNavigator(get(), get(), getSource<ProfileInfoFragment>()!!.findNavController()) }
    }
}
/** The stores (OrdersRepository and its mappers), as app.di6.ModuleFactory 22 builds it. */
val storesModule: Module = module {
    single { DataServiceFactory(10)(this, it) as StoreIdMapper }
    single { StorageServiceFactory(27)(this, it) as StoreShortMapper }
    singleOf(::StoreListMapper)
    singleOf(::StoreMapper)
    singleOf(::StoresFilterMapper)
    singleOf(::StoresResponseMapper)
    singleOf(::OrdersRepository)
    // Store selection (StoreSelectionFragment in its "StoresScope", linked to the root and MainActivity's scopes): the
    // screen's view model (app.di6.ServiceFactory.2 20; StoreSelectionParams is the definition parameter), its list
    // tab's (22, shared with the screen's through the parent fragment) and what they take; the screen's navigator is
    // the app navigator over MainActivity's NavController (DependencyFactory 14 builds it over the scope's NavController).
    // The store list is the open selection's own (DefinitionFactory 7, scoped in app.di6.StoresScope): the screen opens
    // that scope and closes it on detach, so a later selection sees none of an earlier one's stores.
    scope(named("StoresScope")) { scoped { StoresRepository(get()) } }
    single { StoreSelectionDataSource(get()) }
    single { shipping.Clock() }
    factory { PeriodViewModel(androidApplication()) }
    single { StoreSelectionMapper(get(), get(), get(), get(), get()) }
    viewModel {
        StoreSelectionViewModel(androidApplication(), get(), get(), it.get(), selectionStores(), get(), get(), get(), get(), get())
    }
    viewModel { StoreSelectionListViewModel(selectionStores(), it.get(), get()) }
    // The map tab's (ServiceFactory.2 21; StoreSelectionMeta is the definition parameter) and its marker factory
    // (ServiceDefinitions 4 builds the application context holder it draws with).
    single { AppContextProvider(androidApplication()) }
    single { StoreMarkerFactory(get(), get(), get()) }
    viewModel { StoreSelectionMapViewModel(selectionStores(), get(), it.get()) }
    // The store info sheet's (ServiceFactory.2 23; StoreBottomSheetArgs is the definition parameter).
    viewModel {
        val args = it.get<StoreBottomSheetArgs>()
        StoreSheetViewModel(androidApplication(), selectionStores(), args.storeId, args.meta, get())
    }
    scope<MainActivity> {
        scoped { AppNavigator(get(), get(), getSource<MainActivity>()!!.controller) }
    }
}
/** The open store selection's store list, as the store screens' view models take it (ServiceFactory.2's scope.b()). */
private fun Scope.selectionStores(): StoresRepository =
    getKoin().getOrCreateScope("StoresScope", named("StoresScope")).get()
val notificationsModule: Module = module { }
val authModule: Module = module {
    includes(phoneSignInModule)
    single<AuthTokenProvider> { DefinitionFactory(8)(this, it) as MobileTokenProvider }
}
/**
 * The shipping method (ShippingMethodViewModel, as app.di6.ModuleFactory 14 builds it, and
 * ShippingStateHolder, app.startup.ServiceFactory 28).
 */
val checkoutModule: Module = module {
    singleOf(::DeliveryPointMapper)
    singleOf(::ShippingMethodMapper)
    singleOf(::ShippingMethodViewModel)
    singleOf(::ShippingStateHolder)
    // The address search (AddressSearchFragment): suggestions by text from the backend.
    single { StorageServiceFactory(16)(this, it) as AddressSuggestionMapper }
    single { DefinitionFactory(1)(this, it) as NearbyEndpoint }
    viewModel { DefinitionFactory(9)(this, it) as AddressSearchViewModel }
    // The address selection (MainAddressSelectionFragment): its MainAddressSelectionArgs are the definition parameter.
    viewModel { AddressSelectionViewModel(androidApplication(), it.get(), get(), get(), get()) }
    // The delivery address map (DeliveryAddressMapFragment): its delivery action is the definition parameter.
    viewModel {
        DeliveryAddressUseCase(androidApplication(), get(), get(), get(), get(), get(), get(),
            DeliveryAddressMapFragmentArgs(hashMapOf<String, Any>("deliveryAction" to it.get<DeliveryAddressAction>(0))))
    }
}
