/*
 * Builds one dependency per integer index fixed at construction, as a two-argument function that
 * Koin-style definitions can call. invoke casts its untyped arguments to Scope and
 * ParametersHolder, then constructs the object for the index and resolves its collaborators from
 * the scope by type. Several branches use types that other branches build: the promotion ViewModel
 * and paging source ask for Coordinator (index 5), which needs the mappers from 6 to 8. The DAOs
 * at 16, 17 and 19 are read from the databases built at 15 and 18, and index 12 combines a
 * qualified dispatcher with an exception handler. Unlisted indices fall through to a
 * ContextHolder.
 */
package app.startup

import android.content.Context

import androidx.room.Room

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
import android.app.Application
import app.action.ClipboardCopier
import app.catalog.events.PromotionDetailsFragmentArgs
import app.catalog.events.PromotionDetailsViewModel
import app.coroutines2.Coordinator
import app.state4.ItemListStore
import app.ui.holders.CheckoutNavigator
import advertisement.args.ProductPresentationMapper
import analytics.galvenor.GalvenorTracker
import details.DetailsInteractor
import details.DetailsRepository
import repository.CatalogRepository
import store.list.StoreListViewModel
import app.coroutines2.PromotionMapper
import app.coroutines2.PromotionPopupMapper
import app.coroutines2.PromotionsPagingMapper
import app.network.api.MobileApi
import app.promotion.AddressPagingSource
import app.messaging2.AuthTokenProvider
import app.onboarding2.OnboardingManager
import app.onboarding.mapping.ScenarioLoader
import app.session.UserSessionRepository

import analytics.ecommerce.ReporterProvider

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope


import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob

import onboarding.OnboardingRepository

import ru.zenvenix.R
import ru.zenvenix.data.database.AppDatabase
import ru.zenvenix.ui.main.medical_reminder.database.SelneRexDatabase

// Builds one dependency definition per index; most take a scope and its parameters.
class ServiceFactory(private val caseIndex: Int) : (Any?, Any?) -> Any? {
    /**
     * Every index except 2 expects receiver and argument of the Koin Scope and ParametersHolder types. A
     * mismatched cast throws ClassCastException before anything is built.
     */
    override fun invoke(receiver: Any?, argument: Any?): Any?{
        // Each branch returns its object directly, so nothing runs after the when. Any scope.get
        // whose type has no definition throws before the object is built.
        when(caseIndex){
            0->{
                val scope = receiver as Scope
                val parameters = argument as ParametersHolder
                // Both collaborators are resolved by type alone, with no qualifier.
                return OnboardingManager(scope.get<OnboardingRepository>(), scope.get<ScenarioLoader>())
            }

            3 -> {
                val scope = receiver as Scope
                val parameters = argument as ParametersHolder
                // The Coordinator here is whichever the scope resolves for that type, which index
                // 5 constructs.
                return AddressPagingSource(scope.get<Coordinator>())
            }

            4 -> {
                val scope = receiver as Scope
                val parameters = argument as ParametersHolder
                // The caller must pass PromotionDetailsFragmentArgs as the first injection
                // parameter; if none is at position 0, or it has another type, the lookup fails.
                val args: PromotionDetailsFragmentArgs = parameters.elementAt(0, PromotionDetailsFragmentArgs::class)
                val application: Application = scope.get<Application>()
                val coordinator: Coordinator = scope.get<Coordinator>()
                val clipboardCopier: ClipboardCopier = scope.get<ClipboardCopier>()
                val catalogRepository: CatalogRepository = scope.get<CatalogRepository>()
                val productPresentationMapper: ProductPresentationMapper = scope.get<ProductPresentationMapper>()
                val detailsRepository: DetailsRepository = scope.get<DetailsRepository>()
                val detailsInteractor: DetailsInteractor = scope.get<DetailsInteractor>()
                val checkoutNavigator: CheckoutNavigator = scope.get<CheckoutNavigator>()
                val itemListStore: ItemListStore = scope.get<ItemListStore>()
                val storeListViewModel: StoreListViewModel = scope.get<StoreListViewModel>()
                val galvenorTracker: GalvenorTracker = scope.get<GalvenorTracker>()
                // The constructor is positional and its order differs from the resolution order
                // above: args goes third, and detailsRepository comes before catalogRepository.
                // Swapping two arguments of the same type would compile but wire them wrongly.
                return PromotionDetailsViewModel(application, coordinator, args, clipboardCopier, detailsRepository, catalogRepository, detailsInteractor, productPresentationMapper, checkoutNavigator, itemListStore, storeListViewModel, galvenorTracker)
            }

            5 -> {
                val scope = receiver as Scope
                val parameters = argument as ParametersHolder
                val mobileApi: MobileApi = scope.get<MobileApi>()
                val pagingMapper: PromotionsPagingMapper = scope.get<PromotionsPagingMapper>()
                val promotionMapper: PromotionMapper = scope.get<PromotionMapper>()
                val popupMapper: PromotionPopupMapper = scope.get<PromotionPopupMapper>()
                // pagingMapper is resolved before promotionMapper but passed after it, matching
                // the order of the Coordinator constructor.
                return Coordinator(mobileApi, promotionMapper, pagingMapper, popupMapper)
            }

            6 -> {
                val scope = receiver as Scope
                val parameters = argument as ParametersHolder
                // The paging mapper wraps the PromotionMapper that index 8 builds, so the chain is
                // 8 to 6 to 5.
                return PromotionsPagingMapper(scope.get<PromotionMapper>())
            }

            7 -> {
                val scope = receiver as Scope
                val parameters = argument as ParametersHolder
                // Neither mapper takes dependencies, so these branches ignore the scope.
                return PromotionPopupMapper()
            }

            8 -> {
                val scope = receiver as Scope
                val parameters = argument as ParametersHolder
                return PromotionMapper()
            }

            9 -> {
                val scope = receiver as Scope
                val parameters = argument as ParametersHolder
                // MainScope combines a SupervisorJob with Dispatchers.Main, so coroutines launched
                // in it run on the main thread.
                return MainScope()
            }

            10 -> {
                val scope = receiver as Scope
                val parameters = argument as ParametersHolder
                // The argument is the CoroutineExceptionHandler.Key context key, not a handler
                // instance.
                return CoroutineErrorLogger(CoroutineExceptionHandler.Key)
            }

            11 -> {
                val scope = receiver as Scope
                val parameters = argument as ParametersHolder
                // Returns the shared IO dispatcher object itself; each call gives the same
                // instance.
                return Dispatchers.IO
            }

            12 -> {
                val scope = receiver as Scope
                val parameters = argument as ParametersHolder
                // Each call builds a new scope with its own SupervisorJob, so one failing child
                // does not cancel its siblings. The dispatcher is looked up under the
                // CoroutineScopes.ioDispatcher qualifier and the handler without one; with +,
                // later elements replace earlier ones that share a key.
                return CoroutineScope(SupervisorJob()
                        + scope.get<CoroutineDispatcher>(CoroutineScopes.ioDispatcher)
                        + scope.get<CoroutineExceptionHandler>())
            }

            14-> {
                val scope = receiver as Scope
                val parameters = argument as ParametersHolder
                // Context is resolved by type here, whereas the database branches use
                // androidContext.
                return ReporterProvider(scope.get<Context>())
            }

            18-> {
                val scope = receiver as Scope
                val parameters = argument as ParametersHolder
                // No migrations are registered on this builder, unlike the one at index 15, so a
                // schema version change with no migration makes Room fail when it opens the file.
                return Room.databaseBuilder(
                    scope.androidContext(),
                    SelneRexDatabase::class.java,
                    "medical-reminder-database"
                )
                    .build()
            }

            19-> {
                val scope = receiver as Scope
                val parameters = argument as ParametersHolder
                // Reads the DAO from the SelneRexDatabase type that index 18 builds.
                return scope.get<SelneRexDatabase>().getSelneRexDao()
            }

            20-> {
                val scope = receiver as Scope
                val parameters = argument as ParametersHolder
                val context = scope.androidContext()
                val factory = SdkFactory(0)
                context.getString(R.string.debug_app_name)
                return factory
            }

            21-> {
                val scope = receiver as Scope
                val parameters = argument as ParametersHolder
                val context = scope.androidContext()
                val validator = Validator(0)
                context.getString(R.string.debug_app_version)
                return validator
            }

            22-> {
                val scope = receiver as Scope
                val parameters = argument as ParametersHolder
                val context = scope.androidContext()
                val authTokenProvider: AuthTokenProvider = scope.get<AuthTokenProvider>()
                val holder = SdkHolder()
                context.getString(R.string.debug_mobile_vendor_service)
                return holder
            }

            24-> {
                val scope = receiver as Scope
                val parameters = argument as ParametersHolder
                val userSessionRepository: UserSessionRepository = scope.get<UserSessionRepository>()
                return CommonHelpers()
            }

            25-> {
                val scope = receiver as Scope
                val parameters = argument as ParametersHolder
                val context = scope.androidContext()
                val eventBus: EventBus = scope.get<EventBus>()
                val helper = PlatformHelper(0)
                context.getString(R.string.debug_open_delivery_address_map_screen)
                return helper
            }

            15->{
                val scope = receiver as Scope
                val parameters = argument as ParametersHolder
                // Uses a different file name from the reminder database, so the two Room databases
                // never share storage.
                val instance = Room.databaseBuilder(scope.androidContext(), AppDatabase::class.java, "app-database")
                // Migrations must be added before build. With 1 to 2 and 2 to 3 registered, Room
                // can bring a version 1 file to version 3 by running them in sequence.
                instance.addMigrations(AppDatabase.migration1To2, AppDatabase.migration2To3)
                return instance.build()
            }

            16-> {
                val scope = receiver as Scope
                val parameters = argument as ParametersHolder
                // Both DAOs come from whatever AppDatabase the scope resolves, so they share that
                // instance's connection.
                return scope.get<AppDatabase>().notificationsDao()
            }

            17-> {
                val scope = receiver as Scope
                val parameters = argument as ParametersHolder
                return scope.get<AppDatabase>().suggestionDao()
            }

            26 -> {
                val scope = receiver as Scope
                val parameters = argument as ParametersHolder
                // Gson is resolved by its fully qualified type, so it needs its own definition in
                // the graph.
                return EnvironmentStorage(scope.androidContext(), scope.get<com.google.gson.Gson>())
            }

            27 -> {
                val scope = receiver as Scope
                val parameters = argument as ParametersHolder
                // Index 25 resolves EventBus from the scope, which this branch provides.
                return EventBus()
            }

            else -> {
                // Negative indices also land here, so an unexpected index produces a ContextHolder
                // rather than an error.
                val scope = receiver as Scope
                val parameters = argument as ParametersHolder
                // Reached for every index the branches above do not list. Indices 1, 2, 13, 23 and
                // 28 are in ServiceFactory.2.kt until their classes come in.
                return ContextHolder(scope.get<Context>())
            }
        }
    }

}
