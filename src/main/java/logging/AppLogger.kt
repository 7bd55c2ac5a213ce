package logging

import android.util.Log

/**
 * The app's logger: hands each line, under a tag that [tag] sets for the next message only, to the
 * sinks that the app adds at start (BaseApplication: logcat through DebugLogTree, the chat SDK's
 * SdkLogTree). Events, params, screens and searches are logged as lines of their own kind.
 */
object AppLogger {

    /** Receives every line logged after it was added. */
    fun interface Sink {
        fun log(priority: Int, tag: String, message: String, error: Throwable?)
    }

    /** The logger itself, as its callers reach it. */
    @JvmField
    val instance: AppLogger = this

    private val sinks = java.util.concurrent.CopyOnWriteArrayList<Sink>()

    @JvmStatic
    fun addSink(sink: Sink) {
        sinks.add(sink)
    }

    private fun emit(priority: Int, message: String?, error: Throwable? = null) {
        val tag = takeTag()
        for (sink in sinks) sink.log(priority, tag, message.orEmpty(), error)
    }

    private const val DEFAULT_TAG = "AppLogger"

    private val nextTag = ThreadLocal<String?>()

    private fun takeTag(): String = (nextTag.get() ?: DEFAULT_TAG).also { nextTag.remove() }

    /**
     * With arguments, a message holding a format slot is formatted with them; otherwise the
     * arguments (such as the class and the step that logs) are joined after the message.
     */
    private fun text(message: Any?, args: Array<out Any?>): String {
        val head = message.toString()
        if (args.isEmpty()) return head
        val joined = (listOf(head) + args.map { it.toString() }).joinToString(" | ")
        if (!head.contains('%')) return joined
        return try { String.format(head, *args) } catch (e: java.util.IllegalFormatException) { joined }
    }

    @JvmStatic
    fun tag(tag: String): AppLogger {
        nextTag.set(tag)
        return this
    }

    @JvmStatic
    fun log(message: Any?, vararg args: Any?) {
        emit(Log.DEBUG, text(message, args))
    }

    @JvmStatic
    fun debug(message: Any?, vararg args: Any?) {
        emit(Log.DEBUG, text(message, args))
    }

    @JvmStatic
    fun d(message: Any?, vararg args: Any?) {
        emit(Log.DEBUG, text(message, args))
    }

    @JvmStatic
    fun v(message: Any?, vararg args: Any?) {
        emit(Log.VERBOSE, text(message, args))
    }

    @JvmStatic
    fun i(message: Any?, vararg args: Any?) {
        emit(Log.INFO, text(message, args))
    }

    @JvmStatic
    fun info(message: Any?, vararg args: Any?) {
        emit(Log.INFO, text(message, args))
    }

    @JvmStatic
    fun warn(message: Any?, vararg args: Any?) {
        emit(Log.WARN, text(message, args))
    }

    @JvmStatic
    fun e(message: Any?, vararg args: Any?) {
        emit(Log.ERROR, text(message, args))
    }

    /** A throwable is logged with its stack trace, anything else as text. */
    @JvmStatic
    fun error(error: Any?) {
        if (error is Throwable) emit(Log.ERROR, error.message, error) else emit(Log.ERROR, error.toString())
    }

    @JvmStatic
    fun error(error: Throwable, message: String) {
        emit(Log.ERROR, message, error)
    }

    @JvmStatic
    fun exception(error: Throwable, message: String) {
        emit(Log.ERROR, message, error)
    }

    @JvmStatic
    fun logException(error: Throwable) {
        emit(Log.ERROR, error.message, error)
    }

    @JvmStatic
    fun event(event: Any?) {
        emit(Log.INFO, "event: $event")
    }

    @JvmStatic
    fun param(name: String, value: Any?) {
        emit(Log.INFO, "param: $name=$value")
    }

    @JvmStatic
    fun screen(name: String) {
        emit(Log.INFO, "screen: $name")
    }

    @JvmStatic
    fun search(query: Any?) {
        emit(Log.INFO, "search: $query")
    }
}
