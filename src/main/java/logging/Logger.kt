package logging

import android.util.Log

/**
 * Error logging to Logcat. Callers report a state they did not expect (an unknown branch, a null
 * value, a type that can't be read from a Bundle) and then carry on with their own fallback.
 */
object Logger {
    private const val TAG = "Logger"

    @JvmStatic
    fun log(message: Any?) {
        Log.w(TAG, message.toString())
    }

    @JvmStatic
    fun logMessage(message: Any?) = log(message)

    @JvmStatic
    fun report(message: Any?) = log(message)

    @JvmStatic
    fun fail(message: Any?) = error(message)

    @JvmStatic
    fun error(message: Any?) {
        if (message is Throwable) Log.e(TAG, message.message, message) else Log.e(TAG, message.toString())
    }

    @JvmStatic
    @JvmOverloads
    fun logError(message: Any? = null) = error(message ?: "Unexpected error")

    @JvmStatic
    fun logErrorWith(vararg parts: Any?) = error(parts.joinToString(""))

    @JvmStatic
    fun logUnknown(value: Any?, message: String) = error(message + value)

    @JvmStatic
    fun logUnhandled() = error("Unhandled branch")

    @JvmStatic
    fun unhandled() = logUnhandled()

    @JvmStatic
    fun unreachable() = logUnhandled()

    @JvmStatic
    fun logUnknownRow() = error("Unknown row type")

    @JvmStatic
    fun unexpected() = error("Unexpected value")

    @JvmStatic
    fun unexpectedType() = error("Unexpected type")

    @JvmStatic
    fun logUnexpected() = unexpected()

    @JvmStatic
    fun reportUnexpected() = unexpected()

    @JvmStatic
    fun reportUnexpectedState() = error("Unexpected state")

    @JvmStatic
    @JvmOverloads
    fun v(message: String, emitter: Any? = null, tag: String? = null, throwable: Throwable? = null, flags: Int = 0) =
        DebugLog.v(message, emitter, tag, throwable, flags)
}
