package reports

import android.util.Log

/** Program B's report of how a flow ended (no report SDK is set up: each report is written to logcat under "Reporter"). */
object Reporter {
    fun send(event: ReportEvent) {
        Log.i("Reporter", event.name)
    }
}
