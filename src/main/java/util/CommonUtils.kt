/*
 * Collects stateless static helpers: hash steps of the form (seed + hash) * multiplier, string
 * builders that append to a prefix or to a caller's builder and return the text, a decimal
 * formatter, reflection wrappers and a table from token numbers to names. The file-level
 * suppression lets the code reach declarations that are not public in their libraries, such as
 * noImpl and the kotlin.jvm.internal classes. The hash helpers chain: passing one call's result as
 * the next seed folds several fields into one value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package util

import android.net.Uri
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlinx.coroutines.flow.noImpl
import kotlin.reflect.KProperty1

/** Small helpers of the generated hashCode, toString and formatting code. */
object CommonUtils {
    /**
     * Returns true for tokens 3 and 4, which tokenName maps to BEGIN_OBJECT and END_OBJECT. It
     * returns false for the array tokens 1 and 2, and throws NullPointerException for any other
     * value, such as 5.
     */
    @JvmStatic
    inline fun isObjectToken(type: Int): Boolean {
        return when (type) {
            1, 2 -> false
            3, 4 -> true
            else -> throw NullPointerException()
        }
    }

    /**
     * Double.hashCode depends on the value's bits, so 0.0 and -0.0 give different steps; the Int
     * arithmetic wraps on overflow without error.
     */
    @JvmStatic
    inline fun hashDouble(value: Double, seed: Int, multiplier: Int): Int =
        (seed + value.hashCode()) * multiplier

    /**
     * Int.hashCode() is the value itself, so mixInt(5, 0, 31) returns 155.
     */
    @JvmStatic
    inline fun mixInt(value: Int, seed: Int, multiplier: Int): Int =
        (seed + value.hashCode()) * multiplier

    /**
     * A null value contributes 0, so hashString(7, 31, null) returns 7 * 31 = 217.
     */
    @JvmStatic
    inline fun hashString(seed: Int, multiplier: Int, value: String?): Int =
        (seed + value.hashCode()) * multiplier

    @JvmStatic
    inline fun hashStep(seed: Int, multiplier: Int, value: String?): Int = hashString(seed, multiplier, value)

    @JvmStatic
    inline fun combineHash(seed: Int, multiplier: Int, value: String?): Int = hashString(seed, multiplier, value)

    @JvmStatic
    inline fun combineHash(value: Any?, seed: Int, multiplier: Int): Int = hashElement(value, seed, multiplier)

    @JvmStatic
    inline fun combineObjectHash(value: Any?, seed: Int, multiplier: Int): Int = hashElement(value, seed, multiplier)

    /**
     * A list's hash depends on its elements in order, so lists with equal contents give equal
     * steps, and null gives 0.
     */
    @JvmStatic
    inline fun hashList(value: List<*>?, seed: Int, multiplier: Int): Int =
        (seed + value.hashCode()) * multiplier

    @JvmStatic
    inline fun hashObject(value: Any?, seed: Int, multiplier: Int): Int =
        (seed + value.hashCode()) * multiplier

    @JvmStatic
    inline fun hashElement(value: Any?, seed: Int, multiplier: Int): Int =
        (seed + value.hashCode()) * multiplier

    // noImpl() always throws, so the return below is never reached.
    @JvmStatic
    fun createPlaceholder(): Nothing {
        noImpl()
    }

    /**
     * Consumes one element from the iterator. A null element makes !! throw NullPointerException,
     * and an exhausted iterator throws before any exception is built. The returned
     * ClassCastException has no message.
     */
    @JvmStatic
    inline fun newClassCastError(iterator: Iterator<Any?>): ClassCastException {
        iterator.next()!!.javaClass
        return ClassCastException()
    }

    /**
     * Offset 1 is the last element, so for [a, b, c] an offset of 1 returns c. An offset of 0 or
     * of more than size throws IndexOutOfBoundsException.
     */
    @JvmStatic
    inline fun getFromEnd(offset: Int, list: ArrayList<*>): Any? = list[list.size - offset]

    @JvmStatic
    inline fun appendInt(value: Int, prefix: String): String =
        StringBuilder(prefix).append(value).toString()

    /**
     * Mutates the caller's builder, with the value placed before the separator: 3 and ", " on "a="
     * give "a=3, ".
     */
    @JvmStatic
    inline fun buildPrefixedWrappedValue(value: Int, separator: String, wrapped: StringBuilder): String {
        wrapped.append(value).append(separator)
        return wrapped.toString()
    }

    @JvmStatic
    inline fun appendUri(url: Uri?, prefix: String): String =
        StringBuilder(prefix).append(url).toString()

    @JvmStatic
    inline fun buildPrefixedObjectString(value: Any?, prefix: String): String =
        StringBuilder(prefix).append(value).toString()

    @JvmStatic
    inline fun buildStringWithSuffix(prefix: String, suffix: Char): String =
        StringBuilder(prefix).append(suffix).toString()

    @JvmStatic
    inline fun buildWrappedStringWithSuffix(wrapped: StringBuilder, value: String, suffix: Char): String {
        wrapped.append(value).append(suffix)
        return wrapped.toString()
    }

    @JvmStatic
    inline fun buildWrappedMultiStringWithSuffix(
        wrapped: StringBuilder,
        value: String,
        extra: String,
        suffix: String,
    ): String {
        wrapped.append(value).append(extra).append(suffix)
        return wrapped.toString()
    }

    @JvmStatic
    inline fun buildWrappedListWithSuffix(wrapped: StringBuilder, values: List<*>, suffix: Char): String {
        wrapped.append(values).append(suffix)
        return wrapped.toString()
    }

    @JvmStatic
    inline fun appendBooleanAndString(wrapped: StringBuilder, flag: Boolean, suffix: String): String {
        wrapped.append(flag).append(suffix)
        return wrapped.toString()
    }

    // The grouping separator is set on formatSymbols, while the format itself uses patternSymbols.
    @JvmStatic
    inline fun formatDecimal(
        formatSymbols: DecimalFormatSymbols,
        groupingSeparator: Char,
        pattern: kotlin.String,
        patternSymbols: DecimalFormatSymbols,
        value: BigDecimal,
    ): kotlin.String {
        formatSymbols.groupingSeparator = groupingSeparator
        // formatSymbols is changed before the DecimalFormat is constructed, and the change stays
        // on that object after the call returns.
        val formatted: kotlin.String = DecimalFormat(pattern, patternSymbols).format(value)
        return formatted
    }

    @JvmStatic
    inline fun buildWrappedClassName(value: ReflectionFactory, reflectedClass: Class<*>, wrapped: StringBuilder): String {
        wrapped.append(value.getOrCreateKotlinClass(reflectedClass))
        return wrapped.toString()
    }

    @JvmStatic
    inline fun concatToBuilder(
        prefix: kotlin.String,
        middle: kotlin.String,
        suffix: kotlin.String,
    ): StringBuilder =
        StringBuilder(prefix).append(middle).append(suffix)

    @JvmStatic
    fun elementToBuilder(prefix: kotlin.String, element: Any?, suffix: kotlin.String): StringBuilder =
        StringBuilder(prefix).append(element).append(suffix)

    /**
     * Builds a read-only property reference from clazz, the property name, its signature string
     * and an int flag. The factory then turns this reference into the returned KProperty1.
     */
    @Suppress("NOTHING_TO_INLINE")
    @JvmStatic
    inline fun createIndexedProperty(
        clazz: Class<*>,
        name: kotlin.String,
        type: String,
        hash: Int,
        value: ReflectionFactory
    ): KProperty1<*, *> {
        val label = PropertyReference1Impl(clazz, name, type, hash)
        return value.property1(label)
    }

    @Suppress("NOTHING_TO_INLINE")
    @JvmStatic
    inline fun tokenName(token: Int): kotlin.String = when (token) {
        1 -> "BEGIN_ARRAY"
        2 -> "END_ARRAY"
        3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"
        5 -> "NAME"
        6 -> "STRING"
        7 -> "NUMBER"
        8 -> "BOOLEAN"
        9 -> "NULL"
        10 -> "END_DOCUMENT"
        else -> "null"
    }
}
