/*
 * Runs one of ProfileInfoViewModel's coroutine bodies, chosen by selector: 0 collects the args'
 * session state into a DispatchingCollector and calls AnalyticsTracker.track once collection ends;
 * any other value asks the args about the session and opens the PROFILE tab when the answer is
 * true.
 */
package app.profile2

import app.paging.DispatchingCollector
import app.profile.ProfileDomainModel
import app.util.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

/**
 * Coroutine bodies of [ProfileInfoViewModel], chosen by [selector].
 */
class ProfileFlowCollector(
    private val owner: ProfileInfoViewModel,
    private val selector: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (selector) {
        0 -> {
            val sessionFlow: SharedFlow<ProfileDomainModel?> = owner.args.sessionState
            sessionFlow.collect(DispatchingCollector(owner, 17))
            AnalyticsTracker.track()
            null
        }
        1 -> {
            // A null answer makes !! throw here, whereas the else branch compares with true, so
            // there null just skips the tab switch.
            if (owner.args.refreshSession()!!) {
                owner.onTabSelected(NavTab.PROFILE)
            }
            Unit
        }
        else -> {
            if (owner.args.checkSession() == true) {
                owner.onTabSelected(NavTab.PROFILE)
            }
            Unit
        }
    }
}
