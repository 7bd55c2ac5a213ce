/*
 * Static helpers for log text. They are a table that maps message codes to templates with %s
 * placeholders, a set of StringBuilder concatenation helpers, and one Compose helper that creates
 * and remembers an interaction source. Each helper builds its own builder unless it is given one,
 * so callers share no state through this class.
 */
package app.navigation3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.ReflectionFactory

abstract class LogMessages {
    companion object {
        /** A StringBuilder that already holds [parts], in order (the start of a data class's toString). */
        @JvmStatic
        fun builderOf(vararg parts: Any?): StringBuilder = StringBuilder().apply { parts.forEach { append(it) } }

        /**
         * Only codes 1 to 32 have templates; any other code, including 0 or a negative one, throws
         * NullPointerException instead of returning a value. Code 14 expects three arguments and
         * code 22's template ends with a space, so formatting code 2 with "x" yields "Use server:
         * x".
         */
        @JvmStatic
        fun getLogMessage(code: Int): String = when (code) {
            1 -> "Initializing %s ver %s"
            2 -> "Use server: %s"
            3 -> "Use credentials: %s"
            4 -> "Use language: %s"
            5 -> "Ready"
            6 -> "Device blocked by feature toggle"
            7 -> "Device feature toggle checking successful"
            8 -> "Device feature toggle checking failure, use default policy"
            9 -> "Campaigns count = %s"
            10 -> "Name: %s"
            11 -> "Attempt starting: %s"
            12 -> "Started: %s"
            13 -> "Finished: %s"
            14 -> "Terminated %s:, terminatedPage: %s, totalPages: %s"
            15 -> "Not found: %s"
            16 -> "Can't start: %s, global delay = %s, current = %s"
            17 -> "Can't start: %s, skip counts = %s, left counts = %s"
            18 -> "Can't start: %s, other campaign is started"
            19 -> "Delayed start: %s, after %s seconds"
            20 -> "Can't start: %s, already started"
            21 -> "Can't start: %s, attributes not valid"
            22 -> "Can't start: %s, attributes is: %s "
            23 -> "Send START: %s"
            24 -> "Send RESULTS: %s"
            25 -> "Send SCREENSHOT: %s"
            26 -> "Event fields(%s): %s"
            27 -> "Retry send after : %s sec"
            28 -> "Exception: %s"
            29 -> "Retry count: %s"
            30 -> "Dequeue onError"
            31 -> "Launched in the wrong process: %s"
            32 -> "AppId is wrong: \"%s\". Please set its correct value"
            else -> throw NullPointerException()
        }

        @JvmStatic
        fun buildPayload(source: Composer): MutableInteractionSource {
            // A new interaction source on every call, remembered in the composer's current slot.
            val buffer = MutableInteractionSource()
            // This must run while the composer sits at the slot meant for this value; returning
            // the same object means the caller holds exactly what was stored.
            source.updateRememberedValue(buffer)
            return buffer
        }

        /**
         * Arguments come in a different order than the output: prefix, then value, then suffix, so
         * (')', "Id(", "7") gives "Id(7)".
         */
        @JvmStatic
        fun concatWithChar(suffix: Char, prefix: String, value: String): String {
            return StringBuilder(prefix).append(value).append(suffix).toString()
        }

        @JvmStatic
        fun appendLong(value: Long, prefix: String): String {
            // For example, (5L, "n=") gives "n=5".
            return StringBuilder(prefix).append(value).toString()
        }

        @JvmStatic
        fun concatInts(prefix: String, first: Int, second: Int, separator: String): String {
            // The separator goes only between the two numbers and nothing closes the text, so
            // ("Size(", 3, 4, "x") gives "Size(3x4".
            return StringBuilder(prefix).append(first).append(separator).append(second).toString()
        }

        @JvmStatic
        fun concat3(first: String, second: String, third: String): String {
            return StringBuilder(first).append(second).append(third).toString()
        }

        @JvmStatic
        fun concat5(first: String, second: String, third: String, fourth: String, fifth: String): String {
            return StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()
        }

        @JvmStatic
        fun appendBoolChar(builder: StringBuilder, value: Boolean, suffix: Char): String {
            // This mutates the caller's builder, so the returned text keeps everything appended
            // before, and the builder still holds the new text afterwards.
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendKotlinClass(factory: ReflectionFactory, javaClass: Class<*>, builder: StringBuilder): String {
            // This appends the string form of the KClass that the factory resolves for javaClass.
            builder.append(factory.getOrCreateKotlinClass(javaClass))
            return builder.toString()
        }

        @JvmStatic
        fun startBuilder(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder {
            // Unlike concat5, this returns the unfinished builder so the caller can keep appending
            // before calling toString.
            return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
        }
    }
}
