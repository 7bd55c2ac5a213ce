/*
 * Runs one of several long-lived coroutine jobs for MainActivity, chosen by the index given at
 * construction. Four cases collect a flow from a dependency the activity holds (checkout
 * navigator, page repository, navigation view model) into a MainFlowCollector, whose second
 * argument picks how items are handled. The others refresh bonus state or activate a referral
 * promocode. Each collect suspends the coroutine for as long as its flow keeps emitting.
 */
package app.main

import app.action.ActionRunner
import app.action.ActionState
import app.auth.model.PageRepository
import app.config2.ReferralPromocodeRepository
import app.navigation.NavigationViewModel
import app.ui.holders.CheckoutNavigator
import banners.BonusStateFlowSource
import kotlinx.coroutines.CoroutineScope
import ru.zenvenix.ui.main.MainActivity

/** Coroutine bodies launched by [MainActivity]; [caseIndex] selects the one that runs. */
class MainFlowCollectorLambda(
    private val activity: MainActivity,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * Cases 2, 7 and else (collectComposeState) are in MainFlowCollectorLambda.2.kt (kept out).
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> collectNavigatorEvents()
            1 -> refreshBonusState()
            3 -> loadAndCollectUpdates()
            4 -> collectPages()
            5 -> collectNavigation()
            6 -> activateReferralPromocode()
        }
    }

    /**
     * Suspends for as long as the navigator's event flow emits, handing each event to collector
     * index 0.
     */
    private suspend fun collectNavigatorEvents() {
        val nav = activity.configProvider.value as CheckoutNavigator
        nav.events.collect(MainFlowCollector(activity, 0))
    }

    private suspend fun refreshBonusState() {
        val repo = activity.pushRegistry.value as BonusStateFlowSource
        repo.refresh(null)
    }

    private suspend fun loadAndCollectUpdates() {
        val navigationConfig = activity.configProvider.value as CheckoutNavigator
        // The cart count (onCheckoutFinished loads it into count) is loaded before collection
        // starts, so the badge is only updated after a completed load.
        navigationConfig.onCheckoutFinished()
        (activity.configProvider.value as CheckoutNavigator).count.collect(
            MainFlowCollector(activity, 1)
        )
    }

    private suspend fun collectPages() {
        val networkBlocker = activity.profileStore.value as PageRepository
        networkBlocker.currentPageFlow.collect(MainFlowCollector(activity, 2))
    }

    private suspend fun collectNavigation() {
        activity.navigationViewModel.homeStateFlow.collect(
            MainFlowCollector(activity, 3)
        )
    }

    private suspend fun activateReferralPromocode() {
        val tracker = activity.tracker
        val referralRepo = activity.referralRepository.value as ReferralPromocodeRepository
        val actionRepo = tracker.value as ActionRunner
        // The promocode is activated for the ActionRunner's current id, and state becomes FINISHED
        // only after this call returns; if it throws, the state stays unchanged.
        referralRepo.activatePromocode(actionRepo.currentId)
        (tracker.value as ActionRunner).state = ActionState.FINISHED
    }
}
