package app.di6

import android.content.Context
import analytics.ecommerce.ListenerSet
import analytics.ecommerce.NoopReporter
import analytics.ecommerce.ProfileLocalSource
import analytics.ecommerce.ScreenState
import analytics.ecommerce.ScreenTracker
import app.navigation.AppNavigator
import app.auth.phone.PhoneAuthRouter
import banners.BonusStateFlowSource
import app.catalog.nav.CatalogNavigator
import screen.ComponentScreen
import navigation.FeatureRouter
import app.home.navigation.HomeNavigator
import app.catalog.item.CatalogItemViewModel
import kotlin.jvm.internal.Lambda
import location.LocationProvider
import lookup.DependencyScope
import mainnavigation.MainNavigator
import navhost.NavigationEntry
import app.navigation2.NavigableScreenImpl
import app.navigation.NavigationViewModel
import app.screen.ScreenContainer
import orders.navigation.OrderDetailsNavigator
import params.Parameters
import presentation.PresenterImpl
import promotions.ui.PromotionsRouterImpl
import reminder.SelneRexNavigator
import screen.ScreenComponent
import screennav.ScreenNavigator
import presentation.component.ComponentImpl

/** Creates the dependency chosen by [selector]; the navigation entry is always resolved first. */
class DependencyFactory(
    arity: Int,
    val selector: Int,
) : Lambda<Any?>(arity), Function2<DependencyScope, Parameters, Any?> {
    /**
     * Only selector picks the branch; p2 is never read. Any selector outside 0 to 22 falls to the
     * else branch and yields a fresh ScreenState instead of throwing, so a mistyped selector goes
     * unnoticed.
     */
    override fun invoke(p1: DependencyScope, p2: Parameters): Any? = when (selector) {
        0 -> {
            // Kotlin evaluates arguments left to right, so lookups run as entry, then
            // BonusStateFlowSource, then NavigationViewModel. Keep this order if any resolution
            // has side effects.
            val entry: NavigationEntry = p1.get(null, NavigationEntry::class, null)
            FeatureRouter(p1.get(null, BonusStateFlowSource::class, null), p1.get(null, NavigationViewModel::class, null), entry)
        }
        1 -> {
            val entry: NavigationEntry = p1.get(null, NavigationEntry::class, null)
            ComponentScreen(p1.get(null, BonusStateFlowSource::class, null), p1.get(null, NavigationViewModel::class, null), entry)
        }
        2 -> {
            val entry: NavigationEntry = p1.get(null, NavigationEntry::class, null)
            ScreenComponent(p1.get(null, BonusStateFlowSource::class, null), p1.get(null, NavigationViewModel::class, null), entry)
        }
        3 -> {
            val entry: NavigationEntry = p1.get(null, NavigationEntry::class, null)
            PromotionsRouterImpl(p1.get(null, BonusStateFlowSource::class, null), p1.get(null, NavigationViewModel::class, null), entry)
        }
        4 -> {
            val entry: NavigationEntry = p1.get(null, NavigationEntry::class, null)
            SelneRexNavigator(p1.get(null, BonusStateFlowSource::class, null), p1.get(null, NavigationViewModel::class, null), entry)
        }
        5 -> {
            // Here the view model is resolved before the bonus source.
            val entry: NavigationEntry = p1.get(null, NavigationEntry::class, null)
            val viewModel: NavigationViewModel = p1.get(null, NavigationViewModel::class, null)
            // This builds the same three dependencies as the neighbouring branches. Only the
            // lookup order differs, so scopes that count on resolution order see the view model
            // before the bonus source.
            CatalogNavigator(p1.get(null, BonusStateFlowSource::class, null), viewModel, entry)
        }
        6 -> {
            val entry: NavigationEntry = p1.get(null, NavigationEntry::class, null)
            ScreenNavigator(p1.get(null, BonusStateFlowSource::class, null), p1.get(null, NavigationViewModel::class, null), entry)
        }
        7 -> {
            val entry: NavigationEntry = p1.get(null, NavigationEntry::class, null)
            HomeNavigator(p1.get(null, BonusStateFlowSource::class, null), p1.get(null, NavigationViewModel::class, null), entry)
        }
        8 -> {
            val entry: NavigationEntry = p1.get(null, NavigationEntry::class, null)
            OrderDetailsNavigator(p1.get(null, BonusStateFlowSource::class, null), p1.get(null, NavigationViewModel::class, null), entry)
        }
        9 -> {
            val entry: NavigationEntry = p1.get(null, NavigationEntry::class, null)
            MainNavigator(p1.get(null, BonusStateFlowSource::class, null), p1.get(null, NavigationViewModel::class, null), entry)
        }
        10 -> {
            val entry: NavigationEntry = p1.get(null, NavigationEntry::class, null)
            PhoneAuthRouter(p1.get(null, BonusStateFlowSource::class, null), p1.get(null, NavigationViewModel::class, null), entry)
        }
        11 -> {
            val entry: NavigationEntry = p1.get(null, NavigationEntry::class, null)
            CatalogItemViewModel(p1.get(null, BonusStateFlowSource::class, null), p1.get(null, NavigationViewModel::class, null), entry)
        }
        12 -> {
            val entry: NavigationEntry = p1.get(null, NavigationEntry::class, null)
            PresenterImpl(p1.get(null, BonusStateFlowSource::class, null), p1.get(null, NavigationViewModel::class, null), entry)
        }
        13 -> {
            val entry: NavigationEntry = p1.get(null, NavigationEntry::class, null)
            ComponentImpl(p1.get(null, BonusStateFlowSource::class, null), p1.get(null, NavigationViewModel::class, null), entry)
        }
        14 -> {
            val entry: NavigationEntry = p1.get(null, NavigationEntry::class, null)
            AppNavigator(p1.get(null, BonusStateFlowSource::class, null), p1.get(null, NavigationViewModel::class, null), entry)
        }
        15 -> {
            val entry: NavigationEntry = p1.get(null, NavigationEntry::class, null)
            // Selectors 15, 16 and 18 build ScreenContainer with identical lookups. A change to
            // one should be applied to all three.
            ScreenContainer(p1.get(null, BonusStateFlowSource::class, null), p1.get(null, NavigationViewModel::class, null), entry)
        }
        16 -> {
            val entry: NavigationEntry = p1.get(null, NavigationEntry::class, null)
            ScreenContainer(p1.get(null, BonusStateFlowSource::class, null), p1.get(null, NavigationViewModel::class, null), entry)
        }
        // This branch needs only the navigation entry. It does no bonus source or view model
        // lookup, so it works in a scope that lacks them.
        17 -> NavigableScreenImpl(p1.get(null, NavigationEntry::class, null))
        18 -> {
            val entry: NavigationEntry = p1.get(null, NavigationEntry::class, null)
            ScreenContainer(p1.get(null, BonusStateFlowSource::class, null), p1.get(null, NavigationViewModel::class, null), entry)
        }
        // The explicit cast makes the lookup result a Context. A wrong type here fails with
        // ClassCastException at creation.
        19 -> LocationProvider(p1.get(null, Context::class, null) as Context)
        // This branch resolves no navigation entry. ProfileLocalSource is looked up before
        // ScreenState.
        20 -> ScreenTracker(p1.get(null, ProfileLocalSource::class, null), p1.get(null, ScreenState::class, null))
        // This branch and the next do no lookups. Each call returns a new instance, so sharing
        // depends on how the scope registers this factory.
        21 -> ListenerSet()
        22 -> NoopReporter()
        else -> ScreenState()
    }
}
