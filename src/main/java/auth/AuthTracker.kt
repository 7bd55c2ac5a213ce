package auth

import analytics.Analytics

/** The sign-in funnel's events, by name (sent through [AuthTracker]). */
object AuthEvents {
    fun profileEdit() = "auth_profile_edit"
    fun success() = "auth_success"
}

/** Reports the steps of one sign-in or profile session; [stop] ends it, later steps open a new one. */
object AuthTracker {
    private var session: String? = null

    fun track(event: String) {
        val id = session ?: java.util.UUID.randomUUID().toString().also { session = it }
        Analytics.track("$event $id")
    }

    fun stop() {
        session = null
    }
}
