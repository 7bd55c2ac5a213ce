package app.main

// The rest of MainFlowCollectorLambda (kept out): cases 2
// (MainActivity.runStartupFlow, in no MainActivity of the tree), 7 (MultiCaseSuspendLambda kind 1, kept out;
// MainFlowCollector kind 4 always throws) and else (AnalyticsService.initialize and MainFlowCollector's else
// kind, kept out in MainFlowCollector.2.kt).
// Branches of invoke: 2 -> runStartupFlow(); 7 -> collectEventBus(); else -> collectComposeState()

import app.compose.ComposeHost
import app.coroutines.MultiCaseSuspendLambda
import app.core2.EventBus
import home.screen.AnalyticsService
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import ru.zenvenix.ui.main.MainActivity

class MainFlowCollectorLambdaRest(private val activity: MainActivity) {
    private suspend fun runStartupFlow() {
        MainActivity.runStartupFlow(activity)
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
