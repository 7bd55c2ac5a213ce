package home.screen

import app.coroutines.CoroutineHelper
import app.network.api.MobileApi

/**
 * The A/B tests the server put the signed-in user in, and the user API ([gateway]) the push token goes
 * through. MainActivity's start (app.main.MainFlowCollector kind 2) reports each group to AppMetrica
 * as an "ab_test" event, then sends the push token.
 */
class AnalyticsService(val gateway: MobileApi) {

    /** Experiment name → the group the user is in. */
    class Experiments(val groups: Map<String, Group>)

    class Group(val name: String)

    /**
     * The user's groups (GET mobile/v1/user/me/ab: each allowed feature's segment); null when the call fails.
     * Features without a segment are in no group.
     */
    suspend fun fetch(): Experiments? {
        val features = CoroutineHelper.safeApiCall { gateway.getAllowedFeatures() }?.body() ?: return null
        val groups = LinkedHashMap<String, Group>()
        features.allowedFeatures?.forEach { (name, config) -> config?.segment?.let { groups[name] = Group(it) } }
        return Experiments(groups)
    }
}
