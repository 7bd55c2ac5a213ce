package app.di6

import androidx.navigation.NavController
import app.auth.phone.PhoneAuthRouter
import app.catalog.nav.CatalogNavigator
import app.navigation.NavigationViewModel
import app.navigation2.NavigableScreenImpl
import app.screen.ScreenContainer
import banners.BonusStateFlowSource
import org.koin.core.scope.Scope
import orders.navigation.OrderDetailsNavigator
import promotions.ui.PromotionsRouterImpl
import screen.ScreenComponent
import screennav.ScreenNavigator

/*
 * The rest of DependencyFactory (this file is on out-of-build.txt): the selectors whose classes are
 * still out of the build (ScreenComponent and ScreenNavigator are written nowhere; NavigableScreenImpl
 * in the build takes three arguments, selector 17 hands it one). Each goes back into
 * DependencyFactory when its class comes in.
 */
internal fun DependencyFactory.invokeRest(p1: Scope): Any? = when (selector) {
    2 -> {
        val entry: NavController = p1.get<NavController>()
        ScreenComponent(p1.get<BonusStateFlowSource>(), p1.get<NavigationViewModel>(), entry)
    }
    3 -> {
        val entry: NavController = p1.get<NavController>()
        PromotionsRouterImpl(p1.get<BonusStateFlowSource>(), p1.get<NavigationViewModel>(), entry)
    }
    5 -> {
        // Here the view model is resolved before the bonus source.
        val entry: NavController = p1.get<NavController>()
        val viewModel: NavigationViewModel = p1.get<NavigationViewModel>()
        // This builds the same three dependencies as the neighbouring branches. Only the
        // lookup order differs, so scopes that count on resolution order see the view model
        // before the bonus source.
        CatalogNavigator(p1.get<BonusStateFlowSource>(), viewModel, entry)
    }
    6 -> {
        val entry: NavController = p1.get<NavController>()
        ScreenNavigator(p1.get<BonusStateFlowSource>(), p1.get<NavigationViewModel>(), entry)
    }
    8 -> {
        val entry: NavController = p1.get<NavController>()
        OrderDetailsNavigator(p1.get<BonusStateFlowSource>(), p1.get<NavigationViewModel>(), entry)
    }
    10 -> {
        val entry: NavController = p1.get<NavController>()
        PhoneAuthRouter(p1.get<BonusStateFlowSource>(), p1.get<NavigationViewModel>(), entry)
    }
    15 -> {
        val entry: NavController = p1.get<NavController>()
        // Selectors 15, 16 and 18 build ScreenContainer with identical lookups. A change to
        // one should be applied to all three.
        ScreenContainer(p1.get<BonusStateFlowSource>(), p1.get<NavigationViewModel>(), entry)
    }
    16 -> {
        val entry: NavController = p1.get<NavController>()
        ScreenContainer(p1.get<BonusStateFlowSource>(), p1.get<NavigationViewModel>(), entry)
    }
    // This branch needs only the navigation entry. It does no bonus source or view model
    // lookup, so it works in a scope that lacks them.
    17 -> NavigableScreenImpl(p1.get<NavController>())
    18 -> {
        val entry: NavController = p1.get<NavController>()
        ScreenContainer(p1.get<BonusStateFlowSource>(), p1.get<NavigationViewModel>(), entry)
    }
    else -> null
}
