/*
 * Declares an abstract contract of field and span accessors, zone access and value operations for
 * subclasses to implement. Its companion holds stateless static helpers: a regex search from an
 * offset, a repacking of two ints into two float bit patterns, a Base64 and XOR decoding of a
 * tagged value, and a rule for growing array capacity.
 */
package app.util2

import android.util.Base64
import app.crash.ThrowHelper
import app.datetime.TimeField
import app.datetime.TimeSpan
import app.datetime.TimeZoneInfo
import app.textmatch.BamcisId
import java.util.regex.Matcher

abstract class DateTimeBase() {

    /**
     * The Int argument is ignored; this only delegates to the primary constructor.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(variant: Int) : this()

    abstract fun primaryField(): TimeField
    abstract fun primarySpan(): TimeSpan
    abstract fun secondaryField(): TimeField
    abstract fun secondarySpan(): TimeSpan
    abstract fun baseField(): TimeField
    abstract fun mainField(): TimeField
    abstract fun baseSpan(): TimeSpan
    abstract fun outerField(): TimeField
    abstract fun outerSpan(): TimeSpan
    abstract fun innerField(): TimeField
    abstract fun upperField(): TimeField
    abstract fun innerSpan(): TimeSpan
    abstract fun normalized(): DateTimeBase
    abstract fun withZone(zone: TimeZoneInfo): DateTimeBase
    abstract fun lowerField(): TimeField
    abstract fun leadingField(): TimeField
    abstract fun trailingField(): TimeField
    abstract fun upperSpan(): TimeSpan
    abstract fun lowerSpan(): TimeSpan

    abstract fun minorField(): TimeField
    abstract fun selectEntries(espName: String, entries: List<Any?>): List<Any?>
    abstract fun majorField(): TimeField
    abstract fun localField(): TimeField
    abstract fun globalField(): TimeField
    abstract fun fineField(): TimeField
    abstract fun coarseField(): TimeField
    abstract fun leadingSpan(): TimeSpan
    abstract fun shortField(): TimeField
    abstract fun trailingSpan(): TimeSpan
    abstract fun valueAt(index: Int): Long
    abstract fun combine(
        closeNormalBar: Int,
        cowrieBar: Int,
        closeDivider: Int,
        cowrieDivider: Int
    ): Long

    abstract fun zone(): TimeZoneInfo
    abstract fun longField(): TimeField
    abstract fun minorSpan(): TimeSpan
    abstract fun earlyField(): TimeField
    abstract fun lateField(): TimeField
    abstract fun majorSpan(): TimeSpan
    abstract fun localSpan(): TimeSpan
    abstract fun startField(): TimeField
    abstract fun endField(): TimeField
    abstract fun middleField(): TimeField

    companion object {
        /**
         * Matcher.find(offset) resets the matcher and searches from offset; no match from there
         * gives null.
         */
        @JvmStatic
        fun findMatchResult(matcher: Matcher, offset: Int, input: CharSequence): BamcisId? {
            return if (!matcher.find(offset)) null else BamcisId(matcher, input)
        }

        // Turns a pair of packed ints into a pair of packed float bit patterns
        @JvmStatic
        fun packFloatPair(value: Long): Long {
            // Each half is read as a signed int and converted by value, so high 1 and low 2 become
            // bits 0x3F800000 and 0x40000000.
            val h = (value shr 32).toInt().toFloat().toRawBits().toLong()
            val l = (value and 0xFFFFFFFFL).toInt().toFloat().toRawBits().toLong()
            // The mask stops a negative float's sign-extended bits from overwriting the high half;
            // the example gives 0x3F80000040000000.
            return (h shl 32) or (l and 0xFFFFFFFFL)
        }

        /**
         * XORs the Base64-decoded bytes with the key bytes, repeated by position, and reads the
         * result as UTF-8; empty input or any decoding failure yields an empty string.
         */
        @JvmStatic
        fun decodeFeedbackValue(value: String): String {
            if (value.isEmpty()) {
                return ""
            }
            val hash = "#"
            val parts = try {
                val decoded = Base64.decode(value, Base64.DEFAULT)
                val key = "IxreNia".toByteArray(Charsets.UTF_8)
                val xored = ByteArray(decoded.size)
                for (i in decoded.indices) {
                    xored[i] = (decoded[i].toInt() xor key[i % key.size].toInt()).toByte()
                }
                val decodedString = String(xored, Charsets.UTF_8)
                decodedString.split(hash)
            } catch (e: Exception) {
                emptyList()
            }
            // Only an input that splits on # into exactly two parts, the first equal to the key
            // text, returns its second part; anything else yields an empty string.
            return parts.takeIf { it.size == 2 }?.takeIf { it[0] == "IxreNia" }?.last() ?: ""
        }

        /**
         * A negative minCapacity, which the message treats as an overflowed size, goes to
         * ThrowHelper.throwAssertion.
         */
        @JvmStatic
        fun growCapacity(currentCapacity: Int, minCapacity: Int): Int {
            if (minCapacity >= 0) {
                var newCapacity = currentCapacity + (currentCapacity shr 1) + 1
                if (newCapacity < minCapacity) {
                    // Growth by half plus one is not enough here, so minCapacity is rounded up to
                    // a power of two: current 10 and min 20 give 16 first, then 32.
                    newCapacity = (minCapacity - 1).takeHighestOneBit() shl 1
                }
                // An overflowed, negative result is clamped to Int.MAX_VALUE.
                return if (newCapacity < 0) Int.MAX_VALUE else newCapacity
            }
            ThrowHelper.throwAssertion("cannot store more than MAX_VALUE elements")
            return 0
        }
    }
}
