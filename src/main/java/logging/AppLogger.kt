package logging

import android.util.Log

/**
 * The app's logger: writes to logcat under a tag that [tag] sets for the next message only.
 * Events, params, screens and searches are logged as lines of their own kind.
 */
object AppLogger {

    private const val DEFAULT_TAG = "AppLogger"

    private var nextTag: String? = null

    private fun takeTag(): String = (nextTag ?: DEFAULT_TAG).also { nextTag = null }

    /**
     * With arguments, a message holding a format slot is formatted with them; otherwise the
     * arguments (such as the class and the step that logs) are joined after the message.
     */
    private fun text(message: Any?, args: Array<out Any?>): String {
        val head = message.toString()
        if (args.isEmpty()) return head
        return if (head.contains('%')) String.format(head, *args) else (listOf(head) + args.map { it.toString() }).joinToString(" | ")
    }

    @JvmStatic
    fun tag(tag: String): AppLogger {
        nextTag = tag
        return this
    }

    @JvmStatic
    fun log(message: Any?, vararg args: Any?) {
        Log.d(takeTag(), text(message, args))
    }

    @JvmStatic
    fun debug(message: Any?, vararg args: Any?) {
        Log.d(takeTag(), text(message, args))
    }

    @JvmStatic
    fun d(message: Any?, vararg args: Any?) {
        Log.d(takeTag(), text(message, args))
    }

    @JvmStatic
    fun v(message: Any?, vararg args: Any?) {
        Log.v(takeTag(), text(message, args))
    }

    @JvmStatic
    fun i(message: Any?, vararg args: Any?) {
        Log.i(takeTag(), text(message, args))
    }

    @JvmStatic
    fun info(message: Any?, vararg args: Any?) {
        Log.i(takeTag(), text(message, args))
    }

    @JvmStatic
    fun warn(message: Any?, vararg args: Any?) {
        Log.w(takeTag(), text(message, args))
    }

    @JvmStatic
    fun e(message: Any?, vararg args: Any?) {
        Log.e(takeTag(), text(message, args))
    }

    /** A throwable is logged with its stack trace, anything else as text. */
    @JvmStatic
    fun error(error: Any?) {
        if (error is Throwable) Log.e(takeTag(), error.message, error) else Log.e(takeTag(), error.toString())
    }

    @JvmStatic
    fun exception(error: Throwable, message: String) {
        Log.e(takeTag(), message, error)
    }

    @JvmStatic
    fun logException(error: Throwable) {
        Log.e(takeTag(), error.message, error)
    }

    @JvmStatic
    fun event(event: Any?) {
        Log.i(takeTag(), "event: $event")
    }

    @JvmStatic
    fun param(name: String, value: Any?) {
        Log.i(takeTag(), "param: $name=$value")
    }

    @JvmStatic
    fun screen(name: String) {
        Log.i(takeTag(), "screen: $name")
    }

    @JvmStatic
    fun search(query: Any?) {
        Log.i(takeTag(), "search: $query")
    }
}
