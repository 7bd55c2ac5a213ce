/*
 * Builds one dependency per call from a Koin scope, choosing the branch by the selector fixed at
 * construction. For selectors 0, 1, 4, 7, 9, 11, 12, 13 and 14 it fetches NavController first,
 * then BonusStateFlowSource and NavigationViewModel, and passes all three to a constructor.
 * Selectors 19 to 22 build objects from a Context, from two scope lookups, or from nothing.
 */
package app.di6

import android.content.Context
import analytics.ecommerce.ListenerSet
import analytics.ecommerce.NoopReporter
import analytics.ecommerce.ProfileLocalSource
import analytics.ecommerce.ScreenState
import analytics.ecommerce.ScreenTracker
import app.navigation.AppNavigator
import banners.BonusStateFlowSource
import screen.ComponentScreen
import navigation.FeatureRouter
import app.home.navigation.HomeNavigator
import app.catalog.item.CatalogItemViewModel
import kotlin.jvm.internal.Lambda
import location.LocationProvider
import org.koin.core.scope.Scope
import mainnavigation.MainNavigator
import androidx.navigation.NavController
import app.navigation.NavigationViewModel
import org.koin.core.parameter.ParametersHolder
import presentation.PresenterImpl
import reminder.SelneRexNavigator
import presentation.component.ComponentImpl

/** Creates the dependency chosen by [selector]; the navigation entry is always resolved first. */
class DependencyFactory(
    arity: Int,
    val selector: Int,
) : Lambda<Any?>(arity), Function2<Scope, ParametersHolder, Any?> {
    /**
     * Only selector picks the branch; parameters is never read. Any selector outside 0 to 22 falls to the
     * else branch and yields a fresh ScreenState instead of throwing, so a mistyped selector goes
     * unnoticed.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? = when (selector) {
        0 -> {
            // NavController is fetched before the other two lookups, so a scope that cannot supply
            // it fails here and the later lookups never run.
            val entry: NavController = scope.get<NavController>()
            // Arguments go in as the bonus source, the navigation view model, then the controller,
            // and every navigation branch below keeps this order.
            FeatureRouter(scope.get<BonusStateFlowSource>(), scope.get<NavigationViewModel>(), entry)
        }
        1 -> {
            val entry: NavController = scope.get<NavController>()
            ComponentScreen(scope.get<BonusStateFlowSource>(), scope.get<NavigationViewModel>(), entry)
        }
        // Selector 4 builds a SelneRexNavigator. Selector 5 has no branch, so it reaches else and
        // returns a ScreenState rather than a navigator.
        4 -> {
            val entry: NavController = scope.get<NavController>()
            SelneRexNavigator(scope.get<BonusStateFlowSource>(), scope.get<NavigationViewModel>(), entry)
        }
        7 -> {
            val entry: NavController = scope.get<NavController>()
            HomeNavigator(scope.get<BonusStateFlowSource>(), scope.get<NavigationViewModel>(), entry)
        }
        9 -> {
            val entry: NavController = scope.get<NavController>()
            MainNavigator(scope.get<BonusStateFlowSource>(), scope.get<NavigationViewModel>(), entry)
        }
        11 -> {
            val entry: NavController = scope.get<NavController>()
            CatalogItemViewModel(scope.get<BonusStateFlowSource>(), scope.get<NavigationViewModel>(), entry)
        }
        12 -> {
            val entry: NavController = scope.get<NavController>()
            PresenterImpl(scope.get<BonusStateFlowSource>(), scope.get<NavigationViewModel>(), entry)
        }
        13 -> {
            val entry: NavController = scope.get<NavController>()
            ComponentImpl(scope.get<BonusStateFlowSource>(), scope.get<NavigationViewModel>(), entry)
        }
        14 -> {
            val entry: NavController = scope.get<NavController>()
            AppNavigator(scope.get<BonusStateFlowSource>(), scope.get<NavigationViewModel>(), entry)
        }
        // This is the only branch that takes the Android Context from the scope.
        19 -> LocationProvider(scope.get<Context>() as Context)
        // ProfileLocalSource is looked up before ScreenState. The ScreenState here comes from the
        // scope, unlike the one the else branch builds directly.
        20 -> ScreenTracker(scope.get<ProfileLocalSource>(), scope.get<ScreenState>())
        // Selectors 21 and 22 read nothing from the scope, so a missing definition cannot make
        // them fail.
        21 -> ListenerSet()
        22 -> NoopReporter()
        // Selectors 2, 3, 5, 6, 8, 10 and 15–18 are in DependencyFactory.2.kt until their classes
        // come in.
        else -> ScreenState()
    }
}
