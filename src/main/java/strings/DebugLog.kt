package strings

/**
 * String building helpers for messages and keys.
 */
object DebugLog {

    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")

    @JvmStatic
    fun appendAndFinish(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()

    /** A time slot's id: its start and end joined. */
    @JvmStatic
    fun buildSlotId(start: String?, end: String?): String = "$start-$end"
}
