package logging

import android.util.Log
import kotlin.reflect.KClass

/**
 * Debug logging to Logcat: a message, the class or value it concerns, a tag (the DI container's
 * lookups use "DI CONTAINER", the parsers "PARSER") and an optional cause.
 */
object DebugLog {
    private const val DEFAULT_TAG = "DebugLog"

    @JvmStatic
    @JvmOverloads
    fun v(message: String, emitter: Any? = null, tag: String? = null, throwable: Throwable? = null, flags: Int = 0) {
        Log.v(tag ?: DEFAULT_TAG, text(message, emitter), throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun verbose(message: String, emitter: Any? = null, tag: String? = null, throwable: Throwable? = null, flags: Int = 0) =
        v(message, emitter, tag, throwable, flags)

    @JvmStatic
    @JvmOverloads
    fun log(message: String, emitter: Any? = null, tag: String? = null, throwable: Throwable? = null, flags: Int = 0) =
        v(message, emitter, tag, throwable, flags)

    @JvmStatic
    @JvmOverloads
    fun notifyEvent(message: String, emitter: Any? = null, tag: String? = null, throwable: Throwable? = null, flags: Int = 0) =
        v(message, emitter, tag, throwable, flags)

    @JvmStatic
    fun debug(msg: String, params: Any? = null, tag: String? = null) {
        Log.d(tag ?: DEFAULT_TAG, text(msg, params))
    }

    /** A warning under [tag]. */
    @JvmStatic
    fun w(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    @JvmOverloads
    fun w(message: String, throwable: Throwable? = null, tag: String? = null, report: Boolean = false, flags: Int = 0) {
        Log.w(tag ?: DEFAULT_TAG, message, throwable)
    }

    /** The parts joined into one message. */
    @JvmStatic
    fun buildMessage(vararg parts: Any?): String = parts.joinToString("")

    @JvmStatic
    fun m(vararg parts: Any?): String = parts.joinToString("")

    @JvmStatic
    fun format(vararg parts: Any?): String = parts.joinToString("")

    @JvmStatic
    fun join(vararg parts: Any?): String = parts.joinToString("")

    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")

    /** The parts appended to [builder], then its whole text. */
    @JvmStatic
    fun appendAll(builder: StringBuilder, vararg parts: Any?): String {
        parts.forEach { builder.append(it) }
        return builder.toString()
    }

    /** [value] and the closing [end] appended to [builder], then its whole text. */
    @JvmStatic
    fun finish(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()

    @JvmStatic
    fun formatConfig(builder: StringBuilder, value: Any?, end: Char): String = finish(builder, value, end)

    @JvmStatic
    @JvmOverloads
    fun logValue(message: String, emitter: Any? = null, tag: String? = null, throwable: Throwable? = null, flags: Int = 0) =
        v(message, emitter, tag, throwable, flags)

    private fun text(message: String, emitter: Any?): String = when (emitter) {
        null -> message
        is KClass<*> -> message + (emitter.qualifiedName ?: emitter.toString())
        is Class<*> -> message + emitter.name
        else -> message + emitter
    }
}
