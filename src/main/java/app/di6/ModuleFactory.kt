/*
 * Maps an integer index to a newly built object. invoke switches on the index fixed at
 * construction, looks up each constructor argument in the given scope by class, casts it to the
 * declared type and returns the result as Any. Several cases ask the scope for types that other
 * cases build: Clock (built by 12, asked for by 23, 24 and 26), StorageKeys (1, asked for by 2),
 * BundleProductSelectionMapper (17, asked for by 26) and OrdersRepository (22, asked for by 14).
 */
package app.di6

import android.content.Context
import app.network.api.AuthApi
import app.network.api.MobileApi
import app.network.api.TokenApi
import app.messaging2.AuthTokenProvider
import app.banners2.BannerMapper
import checkout.CartViewModel
import app.ui.holders.CheckoutNavigator
import coordination.SessionCoordinator
import database.AppDatabase
import features.FeatureFlags
import files.FileStore
import app.bonus.mapping.HomeScreenMapper
import kotlinx.coroutines.CoroutineDispatcher
import app.requests.Logger
import app.network.mappers.AccessTokenMapper
import app.network.mappers.CartChangeMapper
import app.network.mappers.CartDataSource
import app.network.mappers.CartMapper
import app.network.mappers.ChangeCartErrorParser
import app.network.mappers.ContactMapper
import app.network.mappers.MyOrdersMapper
import app.network.mappers.NonceMapper
import app.network.mappers.OrderMapper
import app.network.mappers.ProductDetailsMapper
import app.network.mappers.ProfileMapper
import app.network.mappers.BriveLixErrorParser
import app.network.mappers.RootCategoriesMapper
import app.network.mappers.SharedInstanceMapper
import app.network.mappers.Tracker
import app.map.AppContextProvider
import navigation.NavigationActions
import app.notifications.sorting.NotificationGroupMapper
import app.auth.model.PageRepository
import preferences.PreferencesHelper
import product.mapping.BundleProductSelectionMapper
import product.mapping.ProductListMapper
import product.mapping.ProductsResponseMapper
import profile.ProfileProvider
import region.selection.RegionRepository
import app.reminder.data.ReminderDataSource
import repository.BranchDomainProvider
import repository.CartRepository
import repository.DeletionSource
import repository.FeedbackConfig
import app.source.NotificationRepository
import app.checkout3.OrdersRepository
import repository.PausePayloadRepository
import app.checkout3.PermissionChecker
import repository.ProductAdder
import repository.ProductIntentFactory
import repository.ProfileRepository
import app.checkout3.RangeUseCase
import repository.RatingSender
import app.checkout3.RoomNotificationRepository
import repository.StoreCache
import repository.SwipeableProductCard
import ru.zenvenix.data.database.NotificationsDao
import ru.zenvenix.ui.main.medical_reminder.database.SelneRexDao
import sessions.SessionsRepository
import shipping.ShippingMethodMapper
import app.shipping.ShippingMethodViewModel
import storage.StorageKeys
import store.StoreIdMapper
import store.StoreListMapper
import store.StoreMapper
import store.StoresResponseMapper
import app.checkout3.StoreRepository
import time.Clock
import app.state4.TimeZoneProvider
import tokens.TokenBridge
import app.session.UserSessionRepository

/** Builds the dependency selected by [index], resolving its constructor arguments from the scope. */
class ModuleFactory(@JvmField val index: Int) : ck.p_2<xr.b_2, ur.a_2, Any> {
 /**
  * Builds a new instance on each call, and the caller gets Any, which it must cast. Each lookup
  * result is cast with as, so a result of another type throws ClassCastException, and a null
  * result throws because the target types are non-null. Either way the failure comes before the
  * constructor runs. Lookups in one argument list run left to right.
  */
 override fun invoke(scope: xr.b_2, parameters: ur.a_2): Any {
  // Indexes 0 to 28 each have their own case. Any other value, such as a negative number or 29 and
  // above, falls to else and yields ProfileRepository, so an index that is out of range raises no
  // error.
  return when (index) {
   // Cases 0, 12 and 27 take nothing from the scope and construct with no arguments.
   0-> CartViewModel()
   1-> StorageKeys(scope.a(null, Logger::class, null) as Logger)
   // Needs StorageKeys, which case 1 builds from a Logger, together with CheckoutNavigator and
   // AppContextProvider.
   2-> NavigationActions(scope.a(null, CheckoutNavigator::class, null) as CheckoutNavigator, scope.a(null, StorageKeys::class, null) as StorageKeys, scope.a(null, AppContextProvider::class, null) as AppContextProvider)
   3-> StoreRepository(scope.a(null, AuthTokenProvider::class, null) as AuthTokenProvider, scope.a(null, ProfileProvider::class, null) as ProfileProvider, scope.a(null, PageRepository::class, null) as PageRepository)
   // Cases 4, 5 and 6 pass the result of a.a_2.d(scope) as the first argument. Cases 5 and 6 then
   // also look up AppDatabase, the type this case constructs.
   4-> AppDatabase(a.a_2.d(scope))
   5-> SessionsRepository(a.a_2.d(scope), scope.a(null, AppDatabase::class, null) as AppDatabase)
   6-> SessionCoordinator(a.a_2.d(scope), scope.a(null, SessionsRepository::class, null) as SessionsRepository, scope.a(null, AppDatabase::class, null) as AppDatabase)
   7-> PreferencesHelper(scope.a(null, Context::class, null) as Context)
   8-> StoreCache(scope.a(null, MobileApi::class, null) as MobileApi, scope.a(null, MyOrdersMapper::class, null) as MyOrdersMapper, scope.a(null, OrderMapper::class, null) as OrderMapper)
   9-> NotificationRepository(scope.a(null, TokenApi::class, null) as TokenApi, scope.a(null, AccessTokenMapper::class, null) as AccessTokenMapper)
   10-> PausePayloadRepository(scope.a(null, AuthApi::class, null) as AuthApi, scope.a(null, PageRepository::class, null) as PageRepository, scope.a(null, ContactMapper::class, null) as ContactMapper)
   11-> ProductAdder(scope.a(null, MobileApi::class, null) as MobileApi, scope.a(null, FeatureFlags::class, null) as FeatureFlags)
   12-> Clock()
   13-> TokenBridge(scope.a(null, MobileApi::class, null) as MobileApi, scope.a(null, BannerMapper::class, null) as BannerMapper)
   // Asks for OrdersRepository, which case 22 constructs, along with four other dependencies that
   // include UserSessionRepository, also requested by case 20.
   14-> ShippingMethodViewModel(scope.a(null, MobileApi::class, null) as MobileApi, scope.a(null, ShippingMethodMapper::class, null) as ShippingMethodMapper, scope.a(null, UserSessionRepository::class, null) as UserSessionRepository, scope.a(null, OrdersRepository::class, null) as OrdersRepository, scope.a(null, RegionRepository::class, null) as RegionRepository)
   15-> BranchDomainProvider(scope.a(null, MobileApi::class, null) as MobileApi)
   16-> DeletionSource(scope.a(null, MobileApi::class, null) as MobileApi, scope.a(null, NonceMapper::class, null) as NonceMapper)
   17-> BundleProductSelectionMapper(scope.a(null, ProductListMapper::class, null) as ProductListMapper)
   18-> RatingSender(scope.a(null, MobileApi::class, null) as MobileApi)
   // This is the only lookup in the file that passes Qualifiers.dispatcherQualifier as the third
   // argument instead of null, so the dispatcher is requested with that qualifier rather than
   // without one.
   19-> ReminderDataSource(scope.a(null, SelneRexDao::class, null) as SelneRexDao, scope.a(null, CoroutineDispatcher::class, Qualifiers.dispatcherQualifier) as CoroutineDispatcher)
   20-> ProductIntentFactory(scope.a(null, UserSessionRepository::class, null) as UserSessionRepository)
   21-> SwipeableProductCard(scope.a(null, MobileApi::class, null) as MobileApi, scope.a(null, CartDataSource::class, null) as CartDataSource, scope.a(null, RootCategoriesMapper::class, null) as RootCategoriesMapper)
   22-> {
    // Dependencies are resolved in this order, then passed in constructor order.
    val mobileApi = scope.a(null, MobileApi::class, null) as MobileApi
    val storesResponseMapper = scope.a(null, StoresResponseMapper::class, null) as StoresResponseMapper
    val storeMapper = scope.a(null, StoreMapper::class, null) as StoreMapper
    val storeIdMapper = scope.a(null, StoreIdMapper::class, null) as StoreIdMapper
    val storeListMapper = scope.a(null, StoreListMapper::class, null) as StoreListMapper
    // Lookup order and argument order differ here: storeListMapper is resolved last but passed
    // third, so storeMapper and storeIdMapper move to fourth and fifth. Any change to these
    // arguments must follow the OrdersRepository constructor, not the order of the lookups.
    OrdersRepository(mobileApi, storesResponseMapper, storeListMapper, storeMapper, storeIdMapper)
   }
   // Asks for Clock, which case 12 builds with no arguments. This is one of three cases, with 24
   // and 26, that need it.
   23-> PermissionChecker(scope.a(null, MobileApi::class, null) as MobileApi, scope.a(null, HomeScreenMapper::class, null) as HomeScreenMapper, scope.a(null, Clock::class, null) as Clock)
   24-> {
    // Dependencies are resolved in this order, then passed in constructor order.
    val mobileApi = scope.a(null, MobileApi::class, null) as MobileApi
    val cartMapper = scope.a(null, CartMapper::class, null) as CartMapper
    val cartChangeMapper = scope.a(null, CartChangeMapper::class, null) as CartChangeMapper
    val clock = scope.a(null, Clock::class, null) as Clock
    val changeCartErrorParser = scope.a(null, ChangeCartErrorParser::class, null) as ChangeCartErrorParser
    val tracker = scope.a(null, Tracker::class, null) as Tracker
    val briveLixErrorParser = scope.a(null, BriveLixErrorParser::class, null) as BriveLixErrorParser
    val sharedInstanceMapper = scope.a(null, SharedInstanceMapper::class, null) as SharedInstanceMapper
    // Tracker is resolved sixth but passed third, and changeCartErrorParser is resolved fifth but
    // passed fourth. cartChangeMapper and clock move from third and fourth to fifth and sixth.
    // Only mobileApi, cartMapper, briveLixErrorParser and sharedInstanceMapper keep their lookup
    // positions.
    CartRepository(mobileApi, cartMapper, tracker, changeCartErrorParser, cartChangeMapper, clock, briveLixErrorParser, sharedInstanceMapper)
   }
   25-> RangeUseCase(scope.a(null, MobileApi::class, null) as MobileApi, scope.a(null, ProductsResponseMapper::class, null) as ProductsResponseMapper)
   // Asks for BundleProductSelectionMapper and Clock, the types that cases 17 and 12 construct,
   // after MobileApi and ProductDetailsMapper.
   26-> FeedbackConfig(scope.a(null, MobileApi::class, null) as MobileApi, scope.a(null, ProductDetailsMapper::class, null) as ProductDetailsMapper, scope.a(null, BundleProductSelectionMapper::class, null) as BundleProductSelectionMapper, scope.a(null, Clock::class, null) as Clock)
   27-> TimeZoneProvider()
   // Combines a MobileApi and a NotificationGroupMapper with NotificationsDao, one of only two DAO
   // types looked up in this file. The other is SelneRexDao in case 19.
   28-> RoomNotificationRepository(scope.a(null, MobileApi::class, null) as MobileApi, scope.a(null, NotificationGroupMapper::class, null) as NotificationGroupMapper, scope.a(null, NotificationsDao::class, null) as NotificationsDao)
   else-> ProfileRepository(scope.a(null, MobileApi::class, null) as MobileApi, scope.a(null, ProfileMapper::class, null) as ProfileMapper, scope.a(null, FileStore::class, null) as FileStore)
  }
 }
}
