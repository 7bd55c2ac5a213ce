/*
 * Provides static string helpers callable from Java: UTF-8 conversion, equality and prefix, suffix
 * and region checks with case sensitivity chosen by a flag, repetition, replace-all, and decimal
 * Int and Long parsing that gives null instead of throwing. The startsWith helpers send their
 * case-insensitive branch through regionMatchesOptionalIgnoreCase, and both parsers share one
 * sign-then-digits loop with an overflow check before each step.
 */
package text

import app.util2.RadixChecks

@Suppress("NOTHING_TO_INLINE")
abstract class StringUtils : StringsBase() {

    companion object {

        /**
         * Decoding and encoding both fix UTF-8, so text survives a round trip through these two
         * helpers.
         */
        @JvmStatic
        inline fun decodeString(bytes: ByteArray): String = String(bytes, Charsets.UTF_8)

        @JvmStatic
        inline fun encodeString(string: String): ByteArray = string.toByteArray(Charsets.UTF_8)

        @JvmStatic
        inline fun equalsOptionalIgnoreCase(one: String?, another: String?, ignoreCase: Boolean): Boolean {
            // A null first argument matches only a null second one; a null second with a non-null
            // first gives false through equals.
            if (one == null) return another == null

            return if (!ignoreCase) {
                one.equals(another)
            } else {
                one.equals(another, ignoreCase = true)
            }
        }

        @JvmStatic
        inline fun endsWithOptionalIgnoreCase(string: String, suffix: String, ignoreCase: Boolean): Boolean {
            // When the suffix is longer than the string the start offset is negative, and
            // regionMatches then returns false rather than throwing.
            return if (!ignoreCase) string.endsWith(suffix)
            else string.regionMatches(string.length - suffix.length, suffix, 0, suffix.length, ignoreCase = true)
        }

        @JvmStatic
        inline fun startsWithAtOptionalIgnoreCase(
            string: String,
            startIndex: Int,
            ignoreCase: Boolean,
            prefix: String
        ): Boolean {
            // The parameter order differs from startsWithOptionalIgnoreCase, with prefix last;
            // startIndex applies to string only, while prefix is always compared from 0.
            return if (!ignoreCase) string.startsWith(prefix, startIndex)
            else regionMatchesOptionalIgnoreCase(startIndex, 0, prefix.length, string, prefix, ignoreCase)
        }

        @JvmStatic
        inline fun startsWithOptionalIgnoreCase(string: String, prefix: String, ignoreCase: Boolean): Boolean {
            return if (!ignoreCase) string.startsWith(prefix)
            else regionMatchesOptionalIgnoreCase(0, 0, prefix.length, string, prefix, ignoreCase)
        }

        @JvmStatic
        fun numberFormatError(input: String): Nothing =
            throw NumberFormatException("Invalid number format: '$input'")

        @JvmStatic
        inline fun regionMatchesOptionalIgnoreCase(
            thisOffset: Int,
            otherOffset: Int,
            length: Int,
            string: String,
            other: String,
            ignoreCase: Boolean
        ): Boolean {
            // The false branch uses the case-sensitive overload; both compare length chars of
            // string from thisOffset with other from otherOffset.
            return when (ignoreCase) {
                false -> string.regionMatches(thisOffset, other, otherOffset, length)
                true -> string.regionMatches(thisOffset, other, otherOffset, length, ignoreCase)
            }
        }

        @JvmStatic
        fun repeat(count: Int, value: String): String {
            // Negative counts throw IllegalArgumentException; 0 and 1 return early without looking
            // at value.
            require(count >= 0) { "Count 'n' must be non-negative, but was $count." }

            when (count) {
                0 -> return ""
                1 -> return value.toString()
            }

            return when (value.length) {
                0 -> ""
                1 -> {
                    val ch = value[0]
                    // A one-char value fills a CharArray directly, e.g. repeat(3, "a") gives "aaa"
                    // without any appends.
                    CharArray(count) { ch }.concatToString()
                }
                else -> {
                    val sb = StringBuilder(value.length * count)
                    for (i in 1..count) {
                        sb.append(value)
                    }
                    sb.toString()
                }
            }
        }

        @JvmStatic
        fun replaceChar(string: String, oldChar: Char, newChar: Char): String {
            return string.replace(oldChar, newChar)
        }

        @JvmStatic
        fun replace(
            string: String,
            oldValue: String,
            newValue: String
        ): String {
            // With matches of "X" at 1 and 3 in "aXbX" and newValue "-", the loop copies "a" then
            // "-", "b" then "-", and the empty tail from 4, giving "a-b-".
            var occurrenceIndex: Int = TextUtils2.indexOf(string, oldValue, 0, false)
            // FAST PATH: no match
            if (occurrenceIndex < 0) return string

            val oldValueLength = oldValue.length
            // A step of at least 1 keeps the search moving forward when oldValue is empty.
            val searchStep = oldValueLength.coerceAtLeast(1)

            // The hint covers one replacement; a negative value means the Int sum overflowed,
            // which is reported as OutOfMemoryError.
            val newLengthHint = string.length - oldValueLength + newValue.length
            if (newLengthHint < 0) throw OutOfMemoryError()
            val stringBuilder = StringBuilder(newLengthHint)

            var i = 0
            do {
                stringBuilder.append(string, i, occurrenceIndex)
                stringBuilder.append(newValue)
                i = occurrenceIndex + oldValueLength
                // A match at or past the end, possible only for an empty oldValue, ends the loop
                // before a search beyond the string.
                if (occurrenceIndex >= string.length) break

                occurrenceIndex = TextUtils2.indexOf(string, oldValue, occurrenceIndex + searchStep, false)
            } while (occurrenceIndex > 0)
            // Appends the unmatched tail after the last match.
            return stringBuilder.append(string, i, string.length).toString()
        }

        // Parses a decimal number, accumulating negatively so that MIN_VALUE fits.
        @JvmStatic
        fun String.toIntOrNull(): Int? {
            RadixChecks.throwIfRadixIsNotValid(10)

            val length = length
            if (length == 0) return null

            val start: Int
            var isNegative = false
            val limit: Int
            val firstChar = this[0]
            // A leading char below '0' can only be a sign: '-' or '+' alone give null, and any
            // other such char gives null.
            if (firstChar < '0') {
                if (length == 1) return null
                start = 1
                when (firstChar) {
                    '-' -> {
                        isNegative = true
                        // The limit differs by sign: a '-' input may end at Int.MIN_VALUE, any
                        // other at -Int.MAX_VALUE.
                        limit = Int.MIN_VALUE
                    }
                    '+' -> limit = -Int.MAX_VALUE
                    else -> return null
                }
            } else {
                start = 0
                limit = -Int.MAX_VALUE
            }
            val limitForMaxRadix = -59652323

            var result = 0
            var index = start
            while (index < length) {
                // Any char that is not a decimal digit, including a sign after the first position,
                // gives null.
                val digit = Character.digit(this[index].code, 10)
                if (digit < 0) return null
                // A total already below this threshold is checked against limit / 10 before
                // multiplying, so result * 10 cannot pass the limit.
                if (result < limitForMaxRadix) {
                    if (limitForMaxRadix != -59652323 || result < limit / 10) return null
                }
                result *= 10
                // For "2147483648" the last step gives -214748364 * 10 = -2147483640, below
                // -2147483647 + 8 = -2147483639, so the input gives null.
                if (result < limit + digit) return null
                result -= digit
                index++
            }

            // A negative input already holds its value; any other total is at least
            // -Int.MAX_VALUE, so negating it cannot overflow.
            return if (isNegative) result else -result
        }

        // Parses a decimal number, accumulating negatively so that MIN_VALUE fits.
        @JvmStatic
        fun String.toLongOrNull(): Long? {
            RadixChecks.throwIfRadixIsNotValid(10)

            val length = length
            if (length == 0) return null

            val start: Int
            var isNegative = false
            val limit: Long
            val firstChar = this[0]
            if (firstChar < '0') {
                if (length == 1) return null
                start = 1
                when (firstChar) {
                    '-' -> {
                        isNegative = true
                        // Same scheme as toIntOrNull with Long limits, so "-9223372036854775808"
                        // parses while "9223372036854775808" gives null.
                        limit = Long.MIN_VALUE
                    }
                    '+' -> limit = -Long.MAX_VALUE
                    else -> return null
                }
            } else {
                start = 0
                limit = -Long.MAX_VALUE
            }
            val limitForMaxRadix = -256204778801521550

            var result = 0L
            var index = start
            while (index < length) {
                val digit = Character.digit(this[index].code, 10)
                if (digit < 0) return null
                if (result < limitForMaxRadix) {
                    if (limitForMaxRadix != -256204778801521550 || result < limit / 10) return null
                }
                result *= 10
                // As with Int, the check runs before subtracting so result never passes limit.
                if (result < limit + digit) return null
                result -= digit
                index++
            }

            return if (isNegative) result else -result
        }
    }
}
