package app.analytics

import android.util.Log

/** Program A's analytics events of the order screens: each is written to logcat under the tag "Analytics". */
object Analytics {
    fun track(event: Any) {
        Log.i("Analytics", event.toString())
    }
}
