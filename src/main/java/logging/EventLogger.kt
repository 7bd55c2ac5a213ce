package logging

import analytics.Analytics

/** Program B's screen events by [LogEvent], sent through [Analytics]. */
object EventLogger {
    fun log(event: LogEvent) = Analytics.logEvent(event.name)
}
