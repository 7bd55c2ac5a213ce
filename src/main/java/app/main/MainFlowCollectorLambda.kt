package app.main

import app.action.ActionRunner
import app.action.ActionState
import app.auth.model.PageRepository
import app.compose.ComposeHost
import app.config2.ReferralPromocodeRepository
import app.coroutines.MultiCaseSuspendLambda
import app.core2.EventBus
import app.navigation.NavigationViewModel
import app.ui.holders.CheckoutNavigator
import banners.BonusStateFlowSource
import home.screen.AnalyticsService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import ru.zenvenix.ui.main.MainActivity

/** Coroutine bodies launched by [MainActivity]; [caseIndex] selects the one that runs. */
class MainFlowCollectorLambda(
    private val activity: MainActivity,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * Any caseIndex outside 0..7, negative ones included, runs collectComposeState.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            // Each collect suspends until its flow completes or the launching scope is cancelled,
            // so each case holds its coroutine for that long.
            0 -> collectNavigatorEvents()
            1 -> refreshBonusState()
            2 -> runStartupFlow()
            3 -> loadAndCollectUpdates()
            4 -> collectPages()
            5 -> collectNavigation()
            6 -> activateReferralPromocode()
            7 -> collectEventBus()
            else -> collectComposeState()
        }
    }

    private suspend fun collectNavigatorEvents() {
        // The cast throws ClassCastException if configProvider holds anything but a
        // CheckoutNavigator.
        val nav = activity.configProvider.value as CheckoutNavigator
        nav.events.collect(MainFlowCollector(activity, 0))
    }

    private suspend fun refreshBonusState() {
        val repo = activity.pushRegistry.value as BonusStateFlowSource
        repo.refresh(null)
    }

    private suspend fun runStartupFlow() {
        MainActivity.runStartupFlow(activity)
    }

    private suspend fun loadAndCollectUpdates() {
        val navigationConfig = activity.configProvider.value as CheckoutNavigator
        // load finishes before collection starts, so updates are only observed after a completed
        // load.
        navigationConfig.load()
        (activity.configProvider.value as CheckoutNavigator).updates.collect(
            MainFlowCollector(activity, 1)
        )
    }

    private suspend fun collectPages() {
        val networkBlocker = activity.profileStore.value as PageRepository
        networkBlocker.currentPageFlow.collect(MainFlowCollector(activity, 2))
    }

    private suspend fun collectNavigation() {
        (activity.mainViewModel.value as NavigationViewModel).navigationFlow.collect(
            MainFlowCollector(activity, 3)
        )
    }

    private suspend fun activateReferralPromocode() {
        val tracker = activity.tracker
        val referralRepo = activity.referralRepository.value as ReferralPromocodeRepository
        val actionRepo = tracker.value as ActionRunner
        // The state becomes FINISHED only after activatePromocode returns; if it throws, the state
        // stays unchanged.
        referralRepo.activatePromocode(actionRepo.currentId)
        (tracker.value as ActionRunner).state = ActionState.FINISHED
    }

    private suspend fun collectEventBus() {
        val eventBus = activity.sessionStore.value as EventBus
        // With mapLatest, a new event cancels the unfinished mapping of the previous one, so slow
        // mappings of superseded events never reach collector 4.
        eventBus.eventFlow
            .mapLatest(MultiCaseSuspendLambda(1, activity, null))
            .collect(MainFlowCollector(activity, 4))
    }

    private suspend fun collectComposeState() {
        (activity.analytics.value as AnalyticsService).initialize()
        // The analytics service is initialised before any compose state is collected.
        val lifecycle = (activity.scheduler.value as ComposeHost).stateFlow
        // Nulls are dropped and consecutive equal states are skipped, so collector 5 sees each
        // distinct non-null state once per change.
        val deduped = lifecycle.filterNotNull().distinctUntilChanged()
        deduped.collect(MainFlowCollector(activity, 5))
    }
}
