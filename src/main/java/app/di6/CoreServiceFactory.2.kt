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

/*
 * The rest of CoreServiceFactory (this file is on out-of-build.txt): the indices whose classes are still out of
 * the build. Each goes back into CoreServiceFactory when its classes come in.
 */
internal fun CoreServiceFactory.invokeRest(scope: Scope): Any = when (index) {
            0 -> ProductUseCase(
                scope.get<PermissionChecker>(),
                scope.get<ChannelRepository>(),
                scope.get<UserSessionRepository>(),
                scope.get<Coordinator>()
            )
            1 -> SplashViewModel(
                scope.get<FlagLoader>(),
                scope.get<SingleStateHolder>(),
                scope.get<OnboardingRepository>(),
                scope.get<UserSessionRepository>()
            )
            2 -> {
                // register runs before NonceGenerator is constructed, and it runs again each time
                // this index is invoked. It receives the whole scope rather than a resolved
                // dependency.
                ResultUtils.register(scope)
                NonceGenerator()
            }

            3 -> CardsViewModelBinder(
                scope.get<StoreRepository>()
            )
            4 -> ScheduleRouter(
                scope.get<Context>(),
                scope.get<ReminderDataSource>()
            )
            5 -> SelneRexDependencies(
                scope.get<ReminderDataSource>(),
                scope.resolve(null, CoroutineDispatcher::class, Qualifiers.dispatcherQualifier) as CoroutineDispatcher,
                scope.get<ReminderScheduler>()
            )
            6 -> CatalogRepository(
                scope.get<SearchSource>()
            )
            8 -> {
                // Dependencies are resolved in this order before being passed in constructor order.
                val phoneRepository = scope.get<PhoneRepository>()
                val composeHost = scope.get<ComposeHost>()
                val pageRepository = scope.get<PageRepository>()
                val userSessionRepository = scope.get<UserSessionRepository>()
                val galvenorTracker = scope.get<GalvenorTracker>()
                val authStateHolder = scope.get<AuthStateHolder>()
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
                scope.get<BarcodeEncoder>()
            )
            11 -> ItemStore(
                scope.get<ChannelRepository>()
            )
            12 -> PromocodesLoader(
                scope.get<RangeUseCase>()
            )
            13 -> HomeScreenViewModel(
                scope.get<ProfileRepository>(),
                scope.get<ComposeHost>(),
                scope.get<ClipboardCopier>()
            )
            15 -> EventReporter(
                scope.get<NotificationRepository>()
            )
            16 -> NearbyRepository(
                scope.get<NearbyApi>()
            )
            17 -> OrderCheckoutInteractor(
                scope.get<OrderRepository>(),
                scope.get<CheckoutNavigator>(),
                scope.get<FlagHolder>()
            )
            18 -> FenneLioInteractor(
                scope.get<FenneLioRepository>()
            )
            20 -> {
                // Dependencies are resolved in this order before being passed in constructor order.
                val tokenRequester = scope.get<TokenRequester>()
                val pageRepository = scope.get<PageRepository>()
                val composeHost = scope.get<ComposeHost>()
                val phoneRepository = scope.get<PhoneRepository>()
                val userSessionRepository = scope.get<UserSessionRepository>()
                val galvenorTracker = scope.get<GalvenorTracker>()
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
                scope.get<Clock>()
            )
            22 -> BonusStateFlowSource(
                scope.get<ReferralStateSource>(),
                scope.get<UserSessionRepository>(),
                scope.get<FlagLoader>()
            )
            // ProductListMapper is StorageServiceFactory index 3, which in turn resolves
            // ProductMapper from DataServiceFactory index 7. This one lookup therefore reaches two
            // other factories.
            23 -> ProductDetailsMapper(
                scope.get<ProductListMapper>()
            )
            // ScheduleMapper is StorageServiceFactory index 18, which resolves ScheduleDayMapper
            // (its index 19) and FlagHolder.
            24 -> ScheduleItemMapper(
                scope.get<ScheduleMapper>()
            )
            25 -> FileStore()
            else -> Unit
}
