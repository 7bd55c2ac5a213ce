package logging

import android.util.Log

/** The debug sink that BaseApplication adds to AppLogger: writes each line to logcat. */
class DebugLogTree : AppLogger.Sink {
    override fun log(priority: Int, tag: String, message: String, error: Throwable?) {
        Log.println(priority, tag, if (error == null) message else message + "\n" + Log.getStackTraceString(error))
    }
}
