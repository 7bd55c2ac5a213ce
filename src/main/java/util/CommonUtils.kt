@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package util

import android.net.Uri
import androidx.fragment.app.g0_2
import colors.ColorValue
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.jvm.internal.m_2
import kotlin.jvm.internal.z_2
import kotlinx.coroutines.flow.noImpl
import props.PropertyRef
import settings.SettingsStore
import text.TextElement

/**
 * Only types 3 and 4 count as object tokens; 1 and 2 are array tokens, and any other value throws
 * NullPointerException.
 */
inline fun isObjectToken(type: Int): Boolean {
    return when (type) {
        1, 2 -> false
        3, 4 -> true
        else -> throw NullPointerException()
    }
}

/**
 * Overflow wraps silently, e.g. seed 1, value hash 2, multiplier 31 gives 93.
 */
inline fun hashDouble(value: Double, seed: Int, multiplier: Int): Int =
    (seed + value.hashCode()) * multiplier

/**
 * Int.hashCode() is the value itself, so hashInt(5, 0, 31) returns 155.
 */
inline fun hashInt(value: Int, seed: Int, multiplier: Int): Int =
    (seed + value.hashCode()) * multiplier

inline fun hashString(seed: Int, multiplier: Int, value: String): Int =
    (seed + value.hashCode()) * multiplier

inline fun hashList(value: List<*>, seed: Int, multiplier: Int): Int =
    (seed + value.hashCode()) * multiplier

inline fun hashObject(value: SettingsStore, seed: Int, multiplier: Int): Int =
    (seed + value.hashCode()) * multiplier

inline fun hashElement(value: ColorValue, seed: Int, multiplier: Int): Int =
    (seed + value.hashCode()) * multiplier

// noImpl() always throws, so the return below is never reached.
fun createPlaceholder(): g0_2 {
    noImpl()
    return g0_2(9)
}

inline fun newClassCastError(iterator: Iterator<Any?>): ClassCastException {
    // Consumes one element; a null element throws NullPointerException, and an empty iterator
    // throws NoSuchElementException.
    iterator.next()!!.javaClass
    return ClassCastException()
}

/**
 * Offset 1 returns the last element; offset 0 or above size throws IndexOutOfBoundsException.
 */
inline fun getFromEnd(offset: Int, list: ArrayList<*>): Any? = list[list.size - offset]

inline fun buildPrefixedIntString(value: Int, prefix: String): String =
    StringBuilder(prefix).append(value).toString()

/**
 * Mutates the caller's builder, appending the value before the separator.
 */
inline fun buildPrefixedWrappedValue(value: Int, separator: String, wrapped: StringBuilder): String {
    wrapped.append(value).append(separator)
    return wrapped.toString()
}

inline fun buildPrefixedUrlString(url: Uri, prefix: String): String =
    StringBuilder(prefix).append(url).toString()

inline fun buildPrefixedObjectString(value: Any?, prefix: String): String =
    StringBuilder(prefix).append(value).toString()

inline fun buildStringWithSuffix(prefix: String, suffix: Char): String =
    StringBuilder(prefix).append(suffix).toString()

/**
 * Appends to the caller's builder, so earlier contents stay in the result.
 */
inline fun buildWrappedStringWithSuffix(wrapped: StringBuilder, value: String, suffix: Char): String {
    wrapped.append(value).append(suffix)
    return wrapped.toString()
}

inline fun buildWrappedMultiStringWithSuffix(
    wrapped: StringBuilder,
    value: String,
    extra: String,
    suffix: String,
): String {
    wrapped.append(value).append(extra).append(suffix)
    return wrapped.toString()
}

inline fun buildWrappedListWithSuffix(wrapped: StringBuilder, values: List<*>, suffix: Char): String {
    wrapped.append(values).append(suffix)
    return wrapped.toString()
}

inline fun buildWrappedBooleanWithSuffix(wrapped: StringBuilder, flag: Boolean, suffix: String): String {
    wrapped.append(flag).append(suffix)
    return wrapped.toString()
}

// The grouping separator is set on formatSymbols, while the format itself uses patternSymbols.
inline fun decimalFormatToString(
    formatSymbols: DecimalFormatSymbols,
    groupingSeparator: Char,
    pattern: kotlin.String,
    patternSymbols: DecimalFormatSymbols,
    value: BigDecimal,
): kotlin.String {
    // Set before the DecimalFormat is built, since its constructor copies the symbols it receives.
    formatSymbols.groupingSeparator = groupingSeparator
    val formatted: kotlin.String = DecimalFormat(pattern, patternSymbols).format(value)
    return formatted
}

inline fun buildWrappedClassName(value: z_2, reflectedClass: Class<*>, wrapped: StringBuilder): String {
    wrapped.append(value.b(reflectedClass))
    return wrapped.toString()
}

inline fun concatToBuilder(
    prefix: kotlin.String,
    middle: kotlin.String,
    suffix: kotlin.String,
): StringBuilder =
    StringBuilder(prefix).append(middle).append(suffix)

fun elementToBuilder(prefix: kotlin.String, element: TextElement, suffix: kotlin.String): StringBuilder =
    StringBuilder(prefix).append(element).append(suffix)

@Suppress("NOTHING_TO_INLINE")
inline fun createIndexedProperty(
    clazz: Class<*>,
    name: kotlin.String,
    type: String,
    hash: Int,
    value: z_2
): PropertyRef {
    val label = m_2(clazz, name, type, hash)
    return value.e(label)
}

@Suppress("NOTHING_TO_INLINE")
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
