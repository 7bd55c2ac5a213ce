package jivolog

import android.content.Context
import jivo.AppLog
import logging.AppLogger

/**
 * The chat SDK's sink on the app's logger (added by BaseApplication with the app's context): while
 * the SDK's logging is on, warnings and errors go into the SDK's own log as well.
 */
class SdkLogTree(val context: Context) : AppLogger.Sink {
    override fun log(priority: Int, tag: String, message: String, error: Throwable?) {
        if (priority < android.util.Log.WARN) return
        if (error != null) AppLog.logException("$tag: $message", error) else AppLog.logError("$tag: $message")
    }
}
