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

/*
 * The rest of UiServiceDefinitions (this file is on out-of-build.txt): the indices whose classes are still out of
 * the build. Each goes back into UiServiceDefinitions when its classes come in.
 */
internal fun UiServiceDefinitions.invokeRest(scope: Scope): Any = when (factoryIndex) {

            2 -> ProfileRepository(
                scope.get<ComposeHost>(),
                scope.get<ReceiptStore>(),
                scope.get<PageRepository>(),
                scope.get<ResourceReader>(),
                scope.get<EventReporter>()
            )

            4 -> StoreInfoMapper(
                scope.get<ProductPresentationMapper>(),
                scope.get<HtmlUtils>()
            )

            // ErrorMapper is also resolved by PriceLabelMapper (17) and by ServiceDefinitions 24
            // and 26.
            6 -> ErrorMapper(
                scope.get<CornerGradientFactory>()
            )

            8 -> CheckoutNavigator()

            9 -> {
                // Resolved in this order; the constructor takes them in a different one
                val ordersRepository = scope.get<OrdersRepository>()
                val shippingViewModel = scope.get<ShippingMethodViewModel>()
                val pageRepository = scope.get<PageRepository>()
                val sessionRepository = scope.get<UserSessionRepository>()
                // The constructor takes orders, page, shipping, session, so the page and shipping
                // repositories swap places relative to resolution.
                AddressSelectionState(ordersRepository, pageRepository, shippingViewModel, sessionRepository)
            }

            10 -> IndexedFactory(3)

            11 -> IndexedProvider(3)

            14 -> IndexedHandler(3)

            15 -> IndexedCallback(3)

            16 -> IndexedAction(3)

            17 -> PriceLabelMapper(
                scope.get<Context>(),
                scope.get<ErrorMapper>()
            )

            19 -> ReminderFactory(3)

            20 -> ReminderProvider(3)

            // Only a dispatcher registered under Qualifiers.ioDispatcher satisfies this lookup.
            21 -> TimeTableViewModel(
                scope.get(null, CoroutineDispatcher::class, Qualifiers.ioDispatcher) as CoroutineDispatcher
            )

            22 -> ScheduleRouter()

            27 -> StoreSelectionMapper(
                scope.get<Clock>(),
                scope.get<CheckoutManager>(),
                scope.get<RemoteDataSource>(),
                scope.get<ProductPresentationMapper>(),
                scope.get<PreferencesStore>()
            )

            28 -> BannerSource(
                scope.get<ProductPresentationMapper>()
            )

            // 13 (Logger) and the else branch (CheckoutManager = app.ui.holders.CheckoutNavigator) are in
            // UiServiceDefinitions.kt.

            else -> error("No definition in invokeRest for factory index $factoryIndex")
}
