package app.startup

import android.app.Application
import android.content.Context

import androidx.room.Room

import app.action.ClipboardCopier
import app.catalog.events.PromotionDetailsFragmentArgs
import app.catalog.events.PromotionDetailsViewModel
import app.checkout3.LocationUseCase
import app.coroutines2.Coordinator
import app.coroutines2.PromotionMapper
import app.coroutines2.PromotionPopupMapper
import app.coroutines2.PromotionsPagingMapper
import app.context.ContextHolder
import app.core2.CommonHelpers
import app.core2.DefaultInsetsListener
import app.core2.EnvironmentStorage
import app.core2.EventBus
import app.core2.PlatformHelper
import app.core2.SdkFactory
import app.core2.SdkHolder
import app.core2.Validator
import app.di6.CoroutineErrorLogger
import app.di6.CoroutineScopes
import app.messaging2.AuthTokenProvider
import app.messaging2.MobileTokenProvider
import app.network.api.MobileApi
import app.onboarding2.OnboardingManager
import app.onboarding.mapping.ScenarioLoader
import app.promotion.AddressPagingSource
import app.session.UserSessionRepository
import app.shipping.ShippingMethodViewModel
import app.shipping.ShippingStateHolder
import app.state4.ItemListStore
import app.token.TokenRepository
import app.ui.holders.CheckoutNavigator

import advertisement.args.ProductPresentationMapper

import analytics.ecommerce.ReporterProvider
import analytics.galvenor.GalvenorTracker

import repository.CatalogRepository

import ck.p_2

import details.DetailsInteractor
import details.DetailsRepository

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob

import overlay.OverlayController

import location.LocationProvider

import onboarding.OnboardingRepository

import region.selection.RegionRepository

import ru.zenvenix.R
import ru.zenvenix.data.database.AppDatabase
import ru.zenvenix.ui.main.MainActivity
import ru.zenvenix.ui.main.medical_reminder.database.SelneRexDatabase

import store.list.StoreListViewModel

// Builds one dependency definition per index; most take a scope and its parameters.
class ServiceFactory(private val caseIndex: Int) : p_2<Any?, Any?, Any?> {
    /**
     * Every index except 2 expects receiver and argument of the xr.b_2 and ur.a_2 types. A
     * mismatched cast throws ClassCastException before anything is built.
     */
    override fun invoke(receiver: Any?, argument: Any?): Any?{
        // Indices 0 to 28 are listed explicitly. Any other value, negative ones included, falls to
        // the else branch and yields a ContextHolder.
        when(caseIndex){
            0->{
                val p = receiver as xr.b_2
                val p2 = argument as ur.a_2
                return OnboardingManager(p.a(null,  OnboardingRepository::class, null), p.a(null,  ScenarioLoader::class, null))
            }

            1 -> {
                val p = receiver as xr.b_2
                val p2 = argument as ur.a_2
                // Needs the OnboardingManager type that index 0 builds, together with
                // MainActivity.
                return OverlayController(p.a(null,  MainActivity::class, null), p.a(null,  OnboardingManager::class, null))
            }

            // Index 2 alone takes two Long values instead of the receiver and argument pair. Other
            // types throw ClassCastException.
            2 -> return sf.e_2.q0(receiver as Long, argument as Long)

            3 -> {
                val p = receiver as xr.b_2
                val p2 = argument as ur.a_2
                return AddressPagingSource(p.a(null,  Coordinator::class, null))
            }

            4 -> {
                val p = receiver as xr.b_2
                val p2 = argument as ur.a_2
                // The fragment args are read from argument with 0, not from receiver, so a caller
                // of index 4 has to supply them there.
                val args: PromotionDetailsFragmentArgs = p2.a(0, PromotionDetailsFragmentArgs::class)
                val application: Application = p.a(null, Application::class, null)
                val coordinator: Coordinator = p.a(null, Coordinator::class, null)
                val clipboardCopier: ClipboardCopier = p.a(null, ClipboardCopier::class, null)
                val catalogRepository: CatalogRepository = p.a(null, CatalogRepository::class, null)
                val productPresentationMapper: ProductPresentationMapper = p.a(null, ProductPresentationMapper::class, null)
                val detailsRepository: DetailsRepository = p.a(null, DetailsRepository::class, null)
                val detailsInteractor: DetailsInteractor = p.a(null, DetailsInteractor::class, null)
                val checkoutNavigator: CheckoutNavigator = p.a(null, CheckoutNavigator::class, null)
                val itemListStore: ItemListStore = p.a(null, ItemListStore::class, null)
                val storeListViewModel: StoreListViewModel = p.a(null, StoreListViewModel::class, null)
                val galvenorTracker: GalvenorTracker = p.a(null, GalvenorTracker::class, null)
                // Constructor order differs from the fetch order above: args is third, and
                // detailsRepository precedes catalogRepository. Match each parameter by type when
                // editing.
                return PromotionDetailsViewModel(application, coordinator, args, clipboardCopier, detailsRepository, catalogRepository, detailsInteractor, productPresentationMapper, checkoutNavigator, itemListStore, storeListViewModel, galvenorTracker)
            }

            5 -> {
                val p = receiver as xr.b_2
                val p2 = argument as ur.a_2
                val mobileApi: MobileApi = p.a(null, MobileApi::class, null)
                val pagingMapper: PromotionsPagingMapper = p.a(null, PromotionsPagingMapper::class, null)
                val promotionMapper: PromotionMapper = p.a(null, PromotionMapper::class, null)
                val popupMapper: PromotionPopupMapper = p.a(null, PromotionPopupMapper::class, null)
                // promotionMapper is passed before pagingMapper, the reverse of the fetch order.
                return Coordinator(mobileApi, promotionMapper, pagingMapper, popupMapper)
            }

            6 -> {
                val p = receiver as xr.b_2
                val p2 = argument as ur.a_2
                // Depends on PromotionMapper, the type index 8 builds.
                return PromotionsPagingMapper(p.a(null, PromotionMapper::class, null))
            }

            7 -> {
                val p = receiver as xr.b_2
                val p2 = argument as ur.a_2
                return PromotionPopupMapper()
            }

            8 -> {
                val p = receiver as xr.b_2
                val p2 = argument as ur.a_2
                return PromotionMapper()
            }

            9 -> {
                val p = receiver as xr.b_2
                val p2 = argument as ur.a_2
                // MainScope combines a SupervisorJob with Dispatchers.Main. Each call creates a
                // separate scope with its own job.
                return MainScope()
            }

            10 -> {
                val p = receiver as xr.b_2
                val p2 = argument as ur.a_2
                return CoroutineErrorLogger(CoroutineExceptionHandler.Key)
            }

            11 -> {
                val p = receiver as xr.b_2
                val p2 = argument as ur.a_2
                // Dispatchers.IO is a shared object, so every call returns the same dispatcher.
                return Dispatchers.IO
            }

            12 -> {
                val p = receiver as xr.b_2
                val p2 = argument as ur.a_2
                // SupervisorJob keeps one failing child from cancelling the scope and its other
                // children. The exception handler in the same context receives those uncaught
                // failures. The dispatcher is the one requested with the
                // CoroutineScopes.ioDispatcher qualifier.
                return CoroutineScope(SupervisorJob()
                        + (p.a(null, CoroutineDispatcher::class, CoroutineScopes.ioDispatcher) as CoroutineContext)
                        + (p.a(null, CoroutineExceptionHandler::class, null) as CoroutineContext))
            }

            13 -> {
                val p = receiver as xr.b_2
                val p2 = argument as ur.a_2
                return RegionRepository(p.a(null, UserSessionRepository::class, null), p.a(null, LocationProvider::class, null), p.a(null,LocationUseCase::class, null), p.a(null,
                    CoroutineScope::class, CoroutineScopes.ioCoroutineScope))
            }

            14-> {
                val p = receiver as xr.b_2
                val p2 = argument as ur.a_2
                return ReporterProvider(p.a(null, Context::class, null))
            }

            15->{
                val p = receiver as xr.b_2
                val p2 = argument as ur.a_2
                // The name app-database is the stored file name. Changing it makes Room open a
                // new, empty database.
                val instance = Room.databaseBuilder(a.a_2.d(p), AppDatabase::class.java, "app-database")
                // Upgrades from version 1 or 2 run these migrations in order. If a stored version
                // has no path to the current schema, Room throws when opening.
                instance.addMigrations(AppDatabase.migration1To2, AppDatabase.migration2To3)
                return instance.build()
            }

            16-> {
                val p = receiver as xr.b_2
                val p2 = argument as ur.a_2
                // Both this DAO and the one at index 17 come from the AppDatabase type that index
                // 15 builds.
                return (p.a(null, AppDatabase::class, null) as AppDatabase).notificationsDao()
            }

            17-> {
                val p = receiver as xr.b_2
                val p2 = argument as ur.a_2
                return (p.a(null, AppDatabase::class, null) as AppDatabase).suggestionDao()
            }

            18-> {
                val p = receiver as xr.b_2
                val p2 = argument as ur.a_2
                // medical-reminder-database is a separate file from app-database, with its own
                // schema and version.
                return Room.databaseBuilder(
                    a.a_2.d(p),
                    SelneRexDatabase::class.java,
                    "medical-reminder-database"
                )
                    .build()
            }

            19-> {
                val p = receiver as xr.b_2
                val p2 = argument as ur.a_2
                // Reads the DAO from the SelneRexDatabase type that index 18 builds.
                return (p.a(null, SelneRexDatabase::class, null) as SelneRexDatabase).getSelneRexDao()
            }

            20-> {
                val p = receiver as xr.b_2
                val p2 = argument as ur.a_2
                val context = a.a_2.d(p)
                val factory = SdkFactory(0)
                context.getString(R.string.debug_app_name)
                return factory
            }

            21-> {
                val p = receiver as xr.b_2
                val p2 = argument as ur.a_2
                val context = a.a_2.d(p)
                val validator = Validator(0)
                context.getString(R.string.debug_app_version)
                return validator
            }

            22-> {
                val p = receiver as xr.b_2
                val p2 = argument as ur.a_2
                val context = a.a_2.d(p)
                val authTokenProvider: AuthTokenProvider = p.a(null, AuthTokenProvider::class, null)
                val holder = SdkHolder()
                context.getString(R.string.debug_mobile_vendor_service)
                return holder
            }

            23-> {
                val p = receiver as xr.b_2
                val p2 = argument as ur.a_2
                val tokenRepository: TokenRepository = p.a(null, TokenRepository::class, null)
                // Building index 23 also calls fetchToken on the token repository's provider
                // before returning the listener. The cast throws ClassCastException if that
                // provider is not a MobileTokenProvider.
                val defaultInsetsListener = DefaultInsetsListener()
                (tokenRepository.provider as MobileTokenProvider).fetchToken()
                return defaultInsetsListener
            }

            24-> {
                val p = receiver as xr.b_2
                val p2 = argument as ur.a_2
                val userSessionRepository: UserSessionRepository = p.a(null, UserSessionRepository::class, null)
                return CommonHelpers()
            }

            25-> {
                val p = receiver as xr.b_2
                val p2 = argument as ur.a_2
                val context = a.a_2.d(p)
                val eventBus: EventBus = p.a(null, EventBus::class, null)
                val helper = PlatformHelper(0)
                context.getString(R.string.debug_open_delivery_address_map_screen)
                return helper
            }

            26 -> {
                val p = receiver as xr.b_2
                val p2 = argument as ur.a_2
                return EnvironmentStorage(a.a_2.d(p), p.a(null, com.google.gson.b_2::class, null))
            }

            27 -> {
                val p = receiver as xr.b_2
                val p2 = argument as ur.a_2
                return EventBus()
            }

            28 -> {
                val p = receiver as xr.b_2
                val p2 = argument as ur.a_2
                return ShippingStateHolder(p.a(null, ShippingMethodViewModel::class, null))
            }

            else -> {
                val p = receiver as xr.b_2
                val p2 = argument as ur.a_2
                // Reached for every index the branches above do not list.
                return ContextHolder(p.a(null, Context::class, null))
            }
        }
    }

}
