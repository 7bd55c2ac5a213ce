/*
 * Maps an integer index to the construction of a UI-side service for a Koin definition, returning
 * it as Any and leaving the ParametersHolder unused. Branches 12, 13, 23, 24 and 26 call
 * no-argument constructors, while the rest resolve their inputs from the Scope, including a
 * MainActivity for DialogQueue. Clock, ResourceProvider, BadgeFactory and PreferencesStore built
 * here are inputs in ServiceDefinitions. The fallback CheckoutNavigator draws on the Logger from
 * index 13 and the GalvenorTracker from index 0.
 */
package app.di6

import app.action.CornerGradientFactory
import app.action.ResourceReader
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.compose.ComposeHost
import app.dialogs.DialogQueue
import analytics.ecommerce.ScreenTracker
import app.date.format.HtmlUtils
import home.screen.AppContextHolder
import app.checkout2.RepositoryHolder
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope
import app.store.models.PreferencesStore
import app.notifications.NotificationsHolder
import app.auth.model.PageRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.android.ext.koin.androidApplication
import advertisement.args.ProductPresentationMapper
import app.productselection.ui.ProductRepositoryHolder
import app.selnerex.TimeTableViewModel
import ru.zenvenix.ui.main.MainActivity
import app.search.SearchDependencies
import app.session.UserSessionRepository
import app.store.models.BadgeFactory
import app.store.models.ResourceProvider
import analytics.galvenor.ConfigHolder
import analytics.galvenor.GalvenorTracker
import app.checkout3.StoreRepository
import app.domain.checkout.CheckoutInteractor
import app.requests.Logger
import time.Clock
import app.ui.holders.CheckoutNavigator

class UiServiceDefinitions(
    val factoryIndex: Int
) : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Indices 0 to 28 are listed. Any other index builds CheckoutManager (app.ui.holders.CheckoutNavigator), and this class
        // builds it only through that else branch. StoreSelectionMapper (27) depends on it.
        return when (factoryIndex) {
            // ConfigHolder is the type ServiceDefinitions builds at index 18 from a ComposeHost,
            // which this branch also resolves directly.
            0 -> GalvenorTracker(
                scope.androidApplication(),
                scope.get<ComposeHost>(),
                scope.get<ConfigHolder>()
            )

            // Needs Koin started with an Android context, as does index 25.
            1 -> AppContextHolder(
                scope.androidApplication()
            )

            3 -> ProductRepositoryHolder(
                scope.get<ProductPresentationMapper>()
            )

            5 -> RepositoryHolder(
                scope.get<ProductPresentationMapper>()
            )

            7 -> NotificationsHolder(
                scope.get<ResourceReader>()
            )

            // Resolves only where the scope can supply a MainActivity instance.
            18 -> {
                val supportFragmentManager: FragmentManager =
                    (scope.get<MainActivity>()).supportFragmentManager
                // MainActivity is looked up twice: once for its supportFragmentManager and again
                // as the LifecycleOwner.
                DialogQueue(
                    supportFragmentManager,
                    scope.get<MainActivity>() as LifecycleOwner
                )
            }

            // ResourceProvider and BadgeFactory are the two inputs of ProductPresentationMapper at
            // ServiceDefinitions index 25.
            23 -> ResourceProvider()

            24 -> BadgeFactory()

            // Takes the BadgeFactory type that index 24 builds.
            25 -> SearchDependencies(
                scope.androidApplication(),
                scope.get<BadgeFactory>()
            )
            12 -> Clock()

            13 -> Logger()

            // PreferencesStore, like Clock at index 12, is an input of the three builders at
            // ServiceDefinitions indices 21 to 23.
            26 -> PreferencesStore()

            // Indices 2, 4, 6, 8–11, 14–17, 19–22, 27, 28 are in UiServiceDefinitions.2.kt until
            // their classes come in.
            else -> CheckoutNavigator(
                scope.get<StoreRepository>(),
                scope.get<CheckoutInteractor>(),
                scope.get<Logger>(),
                scope.get<ScreenTracker>(),
                scope.get<GalvenorTracker>()
            )
        }
    }
}
