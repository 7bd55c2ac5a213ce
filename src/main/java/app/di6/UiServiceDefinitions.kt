package app.di6

import app.action.CornerGradientFactory
import app.action.ResourceReader
import actions.IndexedAction
import app.addresses.selection.AddressSelectionState
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.a0_2
import banners.BannerSource
import checkoutflow.CheckoutManager
import app.compose.ComposeHost
import app.dialogs.DialogQueue
import app.domain.checkout.CheckoutInteractor
import analytics.ecommerce.ScreenTracker
import errors.ErrorMapper
import ext.ResultUtils
import app.date.format.HtmlUtils
import home.screen.AppContextHolder
import app.checkout2.RepositoryHolder
import kotlinx.coroutines.CoroutineDispatcher
import app.requests.Logger
import lookup.DependencyScope
import app.ui.holders.CheckoutNavigator
import app.notifications.NotificationsHolder
import app.auth.model.PageRepository
import params.Parameters
import advertisement.args.ProductPresentationMapper
import order.summary.PriceLabelMapper
import app.productselection.ui.ProductRepositoryHolder
import profile.ProfileRepository
import providers.IndexedCallback
import providers.IndexedFactory
import providers.IndexedHandler
import providers.IndexedProvider
import reminders.ReminderFactory
import reminders.ReminderProvider
import app.selnerex.TimeTableViewModel
import app.checkout3.OrdersRepository
import repository.ReceiptStore
import app.checkout3.StoreRepository
import app.source.EventReporter
import ru.zenvenix.ui.main.MainActivity
import reminder.ScheduleRouter
import app.search.SearchDependencies
import app.session.UserSessionRepository
import app.shipping.ShippingMethodViewModel
import app.store.models.BadgeFactory
import app.store.models.PreferencesStore
import app.store.models.RemoteDataSource
import app.store.models.ResourceProvider
import app.actions2.StoreInfoMapper
import storeselection.StoreSelectionMapper
import time.Clock
import analytics.galvenor.ConfigHolder
import analytics.galvenor.GalvenorTracker

class UiServiceDefinitions(
    val factoryIndex: Int
) : Function2<DependencyScope, Parameters, Any> {

    /**
     * parameters is never read. Each cast throws ClassCastException when the scope returns another
     * type.
     */
    override fun invoke(scope: DependencyScope, parameters: Parameters): Any {
        // Indices 0 to 28 are listed. Any other index builds CheckoutManager, and this class
        // builds it only through that else branch. StoreSelectionMapper (27) depends on it.
        return when (factoryIndex) {
            // Depends on ConfigHolder, which ServiceDefinitions 18 builds from the same
            // unqualified ComposeHost binding.
            0 -> GalvenorTracker(
                ResultUtils.getApplication(scope),
                scope.get(null, ComposeHost::class, null) as ComposeHost,
                scope.get(null, ConfigHolder::class, null) as ConfigHolder
            )

            1 -> AppContextHolder(
                ResultUtils.getApplication(scope)
            )

            2 -> ProfileRepository(
                scope.get(null, ComposeHost::class, null) as ComposeHost,
                scope.get(null, ReceiptStore::class, null) as ReceiptStore,
                scope.get(null, PageRepository::class, null) as PageRepository,
                scope.get(null, ResourceReader::class, null) as ResourceReader,
                scope.get(null, EventReporter::class, null) as EventReporter
            )

            3 -> ProductRepositoryHolder(
                scope.get(null, ProductPresentationMapper::class, null) as ProductPresentationMapper
            )

            4 -> StoreInfoMapper(
                scope.get(null, ProductPresentationMapper::class, null) as ProductPresentationMapper,
                scope.get(null, HtmlUtils::class, null) as HtmlUtils
            )

            5 -> RepositoryHolder(
                scope.get(null, ProductPresentationMapper::class, null) as ProductPresentationMapper
            )

            // ErrorMapper is also resolved by PriceLabelMapper (17) and by ServiceDefinitions 24
            // and 26.
            6 -> ErrorMapper(
                scope.get(null, CornerGradientFactory::class, null) as CornerGradientFactory
            )

            7 -> NotificationsHolder(
                scope.get(null, ResourceReader::class, null) as ResourceReader
            )

            8 -> CheckoutNavigator()

            9 -> {
                // Resolved in this order; the constructor takes them in a different one
                val ordersRepository = scope.get(null, OrdersRepository::class, null) as OrdersRepository
                val shippingViewModel = scope.get(null, ShippingMethodViewModel::class, null) as ShippingMethodViewModel
                val pageRepository = scope.get(null, PageRepository::class, null) as PageRepository
                val sessionRepository = scope.get(null, UserSessionRepository::class, null) as UserSessionRepository
                // The constructor takes orders, page, shipping, session, so the page and shipping
                // repositories swap places relative to resolution.
                AddressSelectionState(ordersRepository, pageRepository, shippingViewModel, sessionRepository)
            }

            10 -> IndexedFactory(3)

            11 -> IndexedProvider(3)

            // Clock has no dependencies. It is resolved by StoreSelectionMapper (27) and by
            // ServiceDefinitions 21 to 26.
            12 -> Clock()

            13 -> Logger()

            14 -> IndexedHandler(3)

            15 -> IndexedCallback(3)

            16 -> IndexedAction(3)

            17 -> PriceLabelMapper(
                scope.get(null, Context::class, null) as Context,
                scope.get(null, ErrorMapper::class, null) as ErrorMapper
            )

            18 -> {
                val supportFragmentManager: FragmentManager =
                    (scope.get(null, MainActivity::class, null) as MainActivity).supportFragmentManager
                // MainActivity is looked up twice: once for its supportFragmentManager and again
                // cast to a0_2. The second cast throws ClassCastException if the registered
                // activity is not an a0_2.
                DialogQueue(
                    supportFragmentManager,
                    scope.get(null, MainActivity::class, null) as a0_2
                )
            }

            19 -> ReminderFactory(3)

            20 -> ReminderProvider(3)

            // Only a dispatcher registered under Qualifiers.ioDispatcher satisfies this lookup.
            21 -> TimeTableViewModel(
                scope.get(null, CoroutineDispatcher::class, Qualifiers.ioDispatcher) as CoroutineDispatcher
            )

            22 -> ScheduleRouter()

            23 -> ResourceProvider()

            24 -> BadgeFactory()

            25 -> SearchDependencies(
                ResultUtils.getApplication(scope),
                scope.get(null, BadgeFactory::class, null) as BadgeFactory
            )

            26 -> PreferencesStore()

            27 -> StoreSelectionMapper(
                scope.get(null, Clock::class, null) as Clock,
                scope.get(null, CheckoutManager::class, null) as CheckoutManager,
                scope.get(null, RemoteDataSource::class, null) as RemoteDataSource,
                scope.get(null, ProductPresentationMapper::class, null) as ProductPresentationMapper,
                scope.get(null, PreferencesStore::class, null) as PreferencesStore
            )

            28 -> BannerSource(
                scope.get(null, ProductPresentationMapper::class, null) as ProductPresentationMapper
            )

            else -> CheckoutManager(
                scope.get(null, StoreRepository::class, null) as StoreRepository,
                scope.get(null, CheckoutInteractor::class, null) as CheckoutInteractor,
                scope.get(null, Logger::class, null) as Logger,
                scope.get(null, ScreenTracker::class, null) as ScreenTracker,
                scope.get(null, GalvenorTracker::class, null) as GalvenorTracker
            )
        }
    }
}
