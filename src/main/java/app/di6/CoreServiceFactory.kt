package app.di6

import app.action.ClipboardCopier
import analytics.galvenor.GalvenorTracker
import android.content.Context
import app.auth.model.PageLoader
import app.auth.model.PageRepository
import app.auth.model.SessionRepository
import banners.BonusStateFlowSource
import barcode.BarcodeGenerator
import app.bonus.mapper.BonusClubMapper
import app.bonus.mapper.GalveTraMapper
import app.bonus.mapper.BonusLevelUpMapper
import app.bonus.mapper.BonusLevelsMapper
import app.bonus.mapping.BonusProgramBonusesMapper
import mapper.BonusProgramCardMapper
import mapper.BonusProgramMapper
import bundles.BundlesRepository
import app.cards.CardsViewModelBinder
import repository.CatalogRepository
import app.checkout3.ChannelRepository
import app.checkout3.FlagLoader
import app.checkout3.OrderRepository
import app.checkout3.PermissionChecker
import app.checkout3.PhoneRepository
import app.checkout3.ProfileRepository
import app.checkout3.RangeUseCase
import app.checkout3.SearchSource
import app.checkout3.SingleStateHolder
import app.checkout3.StoreRepository
import app.checkout3.TokenRequester
import app.compose.ComposeHost
import app.coroutines2.Coordinator
import files.FileStore
import app.ui.holders.CheckoutNavigator
import app.ui.holders.FlagHolder
import home.HomeScreenViewModel
import fennelio.FenneLioInteractor
import fennelio.FenneLioRepository
import app.domain.checkout.CheckoutInteractor
import interactor.OrderCheckoutInteractor
import app.domain.ItemStore
import kotlinx.coroutines.CoroutineDispatcher
import app.login.sber.AuthStateHolder
import app.lookup.Scope
import app.network.mappers.ProductDetailsMapper
import mappers.ScheduleItemMapper
import mappers.ScheduleMapper
import app.selnerex.SelneRexDependencies
import nearby.NearbyApi
import nearby.NearbyRepository
import nonce.NonceGenerator
import app.source.EventReporter
import app.source.NotificationRepository
import onboarding.OnboardingRepository
import parameters.Parameters
import product.mapping.ProductListMapper
import app.referral.loader.PromocodesLoader
import app.referral.state.ReferralStateSource
import reminder.ReminderScheduler
import reminder.ScheduleRouter
import app.reminder.data.ReminderDataSource
import com.journeyapps.barcodescanner.BarcodeEncoder
import app.session.UserSessionRepository
import app.shipping.ShippingMethodViewModel
import splash.SplashViewModel
import time.Clock
import app.ui.model.ProductUseCase
import util.ResultUtils

// Creates the dependency selected by index; any index past the listed ones yields the last definition.
class CoreServiceFactory(private val index: Int) : Function2<Scope, Parameters, Any> {
    /**
     * The parameters argument p is never read, so every constructor argument comes from scope.
     * Each cast fails here if the scope returns null or an object of another type. Negative
     * indices also fall through to else.
     */
    override fun invoke(scope: Scope, p: Parameters): Any =
        when (index) {
            0 -> ProductUseCase(
                scope.resolve(null, PermissionChecker::class, null) as PermissionChecker,
                scope.resolve(null, ChannelRepository::class, null) as ChannelRepository,
                scope.resolve(null, UserSessionRepository::class, null) as UserSessionRepository,
                scope.resolve(null, Coordinator::class, null) as Coordinator
            )
            1 -> SplashViewModel(
                scope.resolve(null, FlagLoader::class, null) as FlagLoader,
                scope.resolve(null, SingleStateHolder::class, null) as SingleStateHolder,
                scope.resolve(null, OnboardingRepository::class, null) as OnboardingRepository,
                scope.resolve(null, UserSessionRepository::class, null) as UserSessionRepository
            )
            2 -> {
                // register runs before NonceGenerator is constructed, and it runs again each time
                // this index is invoked. It receives the whole scope rather than a resolved
                // dependency.
                ResultUtils.register(scope)
                NonceGenerator()
            }

            3 -> CardsViewModelBinder(
                scope.resolve(null, StoreRepository::class, null) as StoreRepository
            )
            4 -> ScheduleRouter(
                scope.resolve(null, Context::class, null) as Context,
                scope.resolve(null, ReminderDataSource::class, null) as ReminderDataSource
            )
            5 -> SelneRexDependencies(
                scope.resolve(null, ReminderDataSource::class, null) as ReminderDataSource,
                scope.resolve(null, CoroutineDispatcher::class, Qualifiers.dispatcherQualifier) as CoroutineDispatcher,
                scope.resolve(null, ReminderScheduler::class, null) as ReminderScheduler
            )
            6 -> CatalogRepository(
                scope.resolve(null, SearchSource::class, null) as SearchSource
            )
            7 -> CheckoutInteractor(
                scope.resolve(null, StoreRepository::class, null) as StoreRepository,
                scope.resolve(null, ShippingMethodViewModel::class, null) as ShippingMethodViewModel,
                scope.resolve(null, UserSessionRepository::class, null) as UserSessionRepository
            )
            8 -> {
                // Dependencies are resolved in this order before being passed in constructor order.
                val phoneRepository = scope.resolve(null, PhoneRepository::class, null) as PhoneRepository
                val composeHost = scope.resolve(null, ComposeHost::class, null) as ComposeHost
                val pageRepository = scope.resolve(null, PageRepository::class, null) as PageRepository
                val userSessionRepository = scope.resolve(null, UserSessionRepository::class, null) as UserSessionRepository
                val galvenorTracker = scope.resolve(null, GalvenorTracker::class, null) as GalvenorTracker
                val authStateHolder = scope.resolve(null, AuthStateHolder::class, null) as AuthStateHolder
                // Resolution follows the local declarations, not the argument list. For example,
                // AuthStateHolder is resolved last but passed second. Kotlin evaluates call
                // arguments left to right, so moving these resolves into the call would change the
                // order in which the scope is asked for them.
                SessionRepository(
                    phoneRepository,
                    authStateHolder,
                    pageRepository,
                    composeHost,
                    userSessionRepository,
                    galvenorTracker
                )
            }
            9 -> BarcodeEncoder()
            // BarcodeEncoder is built by index 9 of this factory.
            10 -> BarcodeGenerator(
                scope.resolve(null, BarcodeEncoder::class, null) as BarcodeEncoder
            )
            11 -> ItemStore(
                scope.resolve(null, ChannelRepository::class, null) as ChannelRepository
            )
            12 -> PromocodesLoader(
                scope.resolve(null, RangeUseCase::class, null) as RangeUseCase
            )
            13 -> HomeScreenViewModel(
                scope.resolve(null, ProfileRepository::class, null) as ProfileRepository,
                scope.resolve(null, ComposeHost::class, null) as ComposeHost,
                scope.resolve(null, ClipboardCopier::class, null) as ClipboardCopier
            )
            // SessionRepository (8) and PageLoader (20) resolve PageRepository, so building either
            // of them also asks for UserSessionRepository through this constructor.
            14 -> PageRepository(
                scope.resolve(null, UserSessionRepository::class, null) as UserSessionRepository
            )
            15 -> EventReporter(
                scope.resolve(null, NotificationRepository::class, null) as NotificationRepository
            )
            16 -> NearbyRepository(
                scope.resolve(null, NearbyApi::class, null) as NearbyApi
            )
            17 -> OrderCheckoutInteractor(
                scope.resolve(null, OrderRepository::class, null) as OrderRepository,
                scope.resolve(null, CheckoutNavigator::class, null) as CheckoutNavigator,
                scope.resolve(null, FlagHolder::class, null) as FlagHolder
            )
            18 -> FenneLioInteractor(
                scope.resolve(null, FenneLioRepository::class, null) as FenneLioRepository
            )
            // This is built from a literal with no scope lookups. SessionRepository (8),
            // PageLoader (20) and HomeScreenViewModel (13) each resolve a ComposeHost.
            19 -> ComposeHost(3)
            20 -> {
                // Dependencies are resolved in this order before being passed in constructor order.
                val tokenRequester = scope.resolve(null, TokenRequester::class, null) as TokenRequester
                val pageRepository = scope.resolve(null, PageRepository::class, null) as PageRepository
                val composeHost = scope.resolve(null, ComposeHost::class, null) as ComposeHost
                val phoneRepository = scope.resolve(null, PhoneRepository::class, null) as PhoneRepository
                val userSessionRepository = scope.resolve(null, UserSessionRepository::class, null) as UserSessionRepository
                val galvenorTracker = scope.resolve(null, GalvenorTracker::class, null) as GalvenorTracker
                // The same split applies here. PageRepository is resolved second but passed
                // fourth, and ComposeHost is resolved third but passed second. Keep the locals if
                // the order of lookups matters.
                PageLoader(
                    tokenRequester,
                    composeHost,
                    phoneRepository,
                    pageRepository,
                    userSessionRepository,
                    galvenorTracker
                )
            }
            21 -> BundlesRepository(
                scope.resolve(null, Clock::class, null) as Clock
            )
            22 -> BonusStateFlowSource(
                scope.resolve(null, ReferralStateSource::class, null) as ReferralStateSource,
                scope.resolve(null, UserSessionRepository::class, null) as UserSessionRepository,
                scope.resolve(null, FlagLoader::class, null) as FlagLoader
            )
            // ProductListMapper is StorageServiceFactory index 3, which in turn resolves
            // ProductMapper from DataServiceFactory index 7. This one lookup therefore reaches two
            // other factories.
            23 -> ProductDetailsMapper(
                scope.resolve(null, ProductListMapper::class, null) as ProductListMapper
            )
            // ScheduleMapper is StorageServiceFactory index 18, which resolves ScheduleDayMapper
            // (its index 19) and FlagHolder.
            24 -> ScheduleItemMapper(
                scope.resolve(null, ScheduleMapper::class, null) as ScheduleMapper
            )
            25 -> FileStore()
            // BonusProgramBonusesMapper is DataServiceFactory index 4.
            26 -> BonusProgramMapper(
                scope.resolve(null, BonusProgramBonusesMapper::class, null) as BonusProgramBonusesMapper,
                scope.resolve(null, BonusProgramCardMapper::class, null) as BonusProgramCardMapper
            )
            27 -> GalveTraMapper(
                scope.resolve(null, BonusLevelUpMapper::class, null) as BonusLevelUpMapper
            )
            28 -> BonusClubMapper()
            else -> BonusLevelsMapper()
        }
}
