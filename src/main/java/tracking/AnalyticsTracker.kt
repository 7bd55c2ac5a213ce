package tracking

import analytics.Analytics

/** Program A's screen-view log (CatalogFragment's sort dialog, catalogModule): a "screen_view" event through Analytics. */
class AnalyticsTracker {
    fun logScreen(screenName: String) {
        Analytics.logScreen(screenName)
    }
}
