package cloud.galvenor.mobile_sdk.logger

import android.util.Log

/**
 * The SDK's logger: writes to logcat under the tag "Galvenor" the messages at or above [level].
 */
object GalvenorLogger {

    @Volatile
    var level: Level = Level.ERROR

    fun d(source: Any, message: String) = write(Level.DEBUG, source, message, null)

    fun i(source: Any, message: String) = write(Level.INFO, source, message, null)

    fun w(source: Any, message: String, error: Throwable? = null) = write(Level.WARN, source, message, error)

    fun e(source: Any, message: String, error: Throwable? = null) = write(Level.ERROR, source, message, error)

    private fun write(messageLevel: Level, source: Any, message: String, error: Throwable?) {
        if (messageLevel.value < level.value) return
        val text = "${source.javaClass.simpleName}: $message"
        when (messageLevel) {
            Level.ERROR -> Log.e(TAG, text, error)
            Level.WARN -> Log.w(TAG, text, error)
            Level.INFO -> Log.i(TAG, text)
            else -> Log.d(TAG, text)
        }
    }

    private const val TAG = "Galvenor"
}
