package analytics

/** Program B's tracker of user actions: each event (a [TrackerEvent] name) goes out through [Analytics]. */
object Tracker {
    fun log(event: String) = Analytics.log(event)
}
