/*
 * Collects helpers for float packing, distances, rounding, little-endian writes, unsigned parsing
 * and mapping network responses into domain lists, plus tracing support. Only the tracing part
 * keeps state: before Android Q, isTracingEnabled looks up Trace members by reflection once and
 * caches them in isTagEnabledMethod and traceTag for later calls.
 */
package app.util2

import android.annotation.SuppressLint
import android.os.Build
import android.os.Trace
import app.domain.Attribute2
import app.domain.Instructions
import reporting.ErrorReporter
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.reflect.full.memberProperties
import ru.zenvenix.data.network.response.common.AttributeResponse
import ru.zenvenix.data.network.response.detail_product_cart.api.InstructionResponse

@SuppressLint("BanUncheckedReflection")
object MathUtils {

    /**
     * val1 fills the high 32 bits and val2 the low; val2 is masked so a negative float's sign
     * extension cannot reach the high half.
     */
    fun packFloats(val1: Float, val2: Float): Long =
        (val1.toRawBits().toLong() shl 32) or (val2.toRawBits().toLong() and 0xFFFFFFFFL)

    @Suppress("MagicNumber")
    fun beginTrace(name: String) {
        // Names longer than 127 characters are cut to their first 127.
        Trace.beginSection(if (name.length > 127) name.substring(0, 127) else name)
    }

    /**
     * This stays null until both reflective lookups succeed, so a failed lookup is tried again on
     * the next call.
     */
    var isTagEnabledMethod: Method? = null
    var traceTag: Long = 0

    /**
     * Euclidean distance: (0,0) to (3,4) gives 5.
     */
    fun distance(x1: Float, y1: Float, x2: Float, y2: Float) = sqrt(((x1 - x2).toDouble().pow(2.0) + (y1 - y2).toDouble().pow(2.0))).toFloat()

    @Suppress("MagicNumber")
    fun distanceInt(x1: Int, y1: Int, x2: Int, y2: Int) = sqrt(((x1 - x2).toDouble().pow(2.0) + (y1 - y2).toDouble().pow(2.0))).toFloat()

    /**
     * From Q on, the public Trace.isEnabled answers. Earlier versions call isTagEnabled through
     * reflection. A RuntimeException thrown inside that call is rethrown, other causes are
     * reported and give false, and lookup failures give false without a report.
     */
    @Suppress("TooGenericExceptionCaught")
    fun isTracingEnabled(): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        Trace.isEnabled()
    } else {
        try {
            if (isTagEnabledMethod == null) {
                val traceTagField = Trace::class.java.getField("TRACE_TAG_APP")
                traceTag = traceTagField.getLong(null)

                val method = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
                isTagEnabledMethod = method
            }
            isTagEnabledMethod!!.invoke(null, traceTag) as Boolean
        } catch (ex: Exception) {
            when (ex) {
                is InvocationTargetException -> {
                    val cause = ex.cause
                    when (cause) {
                        is RuntimeException -> throw cause
                        else -> {
                            ErrorReporter.report(cause ?: ex)
                            false
                        }
                    }
                }

                else -> false
            }
        }
    }

    // Keeps only responses whose properties are all set
    fun List<AttributeResponse?>?.toAttributes(): List<Attribute2> {
        // A null list gives an empty list; null items are skipped and order is kept.
        if (this == null) {
            return emptyList()
        }
        val result = mutableListOf<Attribute2>()
        this.forEach { item ->
            val attribute: AttributeResponse? = item?.takeIf { response ->
                AttributeResponse::class.memberProperties.all { it.get(response) != null }
            }
            // The !! reads cannot fail here, because every member property was checked for null,
            // including any not copied into Attribute2.
            val itemToAdd = attribute?.let {
                Attribute2(
                    it.code!!,
                    it.name!!,
                    it.value!!
                )
            }
            itemToAdd?.let { result.add(it) }
        }
        return result
    }

    fun List<InstructionResponse>?.toInstructions(): List<Instructions> {
        // A null list gives an empty list; items without a name or text are dropped, and the rest
        // keep their order.
        val items = this ?: return emptyList()
        val result = mutableListOf<Instructions>()
        items.forEach { item ->
            val itemToAdd = if (item.name == null || item.text == null) null else Instructions(title = item.name, description = item.text)
            itemToAdd?.let { result.add(it) }
        }
        return result
    }

    @Suppress("MagicNumber")
    fun Float.roundHalfUp() = when {
        // Rounds half away from zero because toInt truncates: 2.5 gives 3, -2.5 gives -3, 2.4
        // gives 2.
        this >= 0f -> (this + 0.5f).toInt()
        else -> (this - 0.5f).toInt()
    }

    /**
     * Writes the lowest byte first at index, so index to index+7 must lie in buffer;
     * 0x0102030405060708 is stored as bytes 08, 07 and so on up to 01.
     */
    @Suppress("MagicNumber")
    fun writeLongLittleEndian(index: Int, value: Long, buffer: ByteArray) {
        buffer[index] = (value and 0xFF).toByte()
        buffer[index + 1] = (value shr 8 and 0xFF).toByte()
        buffer[index + 2] = (value shr 16 and 0xFF).toByte()
        buffer[index + 3] = (value shr 24 and 0xFF).toByte()
        buffer[index + 4] = (value shr 32 and 0xFF).toByte()
        buffer[index + 5] = (value shr 40 and 0xFF).toByte()
        buffer[index + 6] = (value shr 48 and 0xFF).toByte()
        buffer[index + 7] = (value shr 56 and 0xFF).toByte()
    }

    /**
     * The total is an Int and wraps on overflow.
     */
    fun IntArray.sum() = sumOf { it.toInt() }

    /**
     * Returns null unless the text is a valid UInt, so "-1" and "4294967296" both give null.
     */
    fun String.parseUnsignedInt() = toUIntOrNull()

    /**
     * Same as parseUnsignedInt, but within the ULong range.
     */
    fun String.parseUnsignedLong() = toULongOrNull()
}
