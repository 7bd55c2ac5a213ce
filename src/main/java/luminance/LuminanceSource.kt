/*
 * Abstract base for a grid of width by height luminance bytes, where subclasses supply rows, the
 * full matrix, row objects and decoding. toString reads defaultRotationDegrees to choose between
 * the class name and a text picture built from getRow, one row at a time. Rotation and binarizer
 * creation have defaults that refuse or return null unless a subclass overrides them. The
 * companion builds Qualifiers or QualifierList objects whose first argument is width plus height,
 * or zero for the empty one.
 */
package luminance

import androidx.datastore.preferences.protobuf.l_2
import app.callbacks2.Binarizer
import app.callbacks2.CaptureCallback
import app.callbacks2.RatingHolder
import app.filters.Filter
import app.qualifiers.QualifierList
import app.qualifiers.Qualifiers
import app.sheet.SheetState

abstract class LuminanceSource(val width: Int, val height: Int, kind: Int, marker: Byte) {

    // Chooses the toString() format: 0 prints the class name, 1 renders the luminance grid.
    var defaultRotationDegrees = kind

    // Bits 0 and 1 of defaultsMask replace width and height with 0.
    constructor(width: Int, height: Int, defaultsMask: Int) : this(
        if ((defaultsMask and 1) != 0) 0 else width,
        if ((defaultsMask and 2) != 0) 0 else height,
        0,
        0.toByte()
    )

    /**
     * toString passes the previously returned array back in and indexes the result up to width -
     * 1, so an implementation must return an array of at least width bytes.
     */
    abstract fun getRow(y: Int, row: ByteArray?): ByteArray?

    abstract fun getMatrix(): ByteArray?

    abstract fun getRowObject(y: Int): Any?


    open val isRotationSupported: Boolean get() = false

    /**
     * Pairs with isRotationSupported returning false; callers are expected to check that flag
     * before calling.
     */
    @Throws(UnsupportedOperationException::class)
    open fun rotateCounterClockwise(): LuminanceSource {
        throw UnsupportedOperationException("This luminance source does not support rotation by 90 degrees.")
    }

    /**
     * No binarizer by default.
     */
    open fun createBinarizer(input: l_2): Binarizer? {
        return null
    }


    abstract fun decode(
        imageBytes: l_2,
        capture: CaptureCallback,
        stateController: RatingHolder,
        sheet: SheetState,
        imageView: ScheduleOptionItem
    )

    override fun toString(): String {
        when(defaultRotationDegrees){
            0 -> return this::class.simpleName.orEmpty()
            1 -> {
                var row: ByteArray? = ByteArray(width)
                // Capacity is one char per pixel plus a newline per row, e.g. 3 by 2 gives (3 + 1)
                // * 2 = 8.
                val result = StringBuilder((width + 1) * height)
                for (y in 0 until height) {
                    row = getRow(y, row)
                    for (x in 0 until width) {
                        // Byte is signed, so masking maps it to 0..255, e.g. byte -1 becomes 255,
                        // which prints ' '.
                        val luminance = row!![x].toInt() and 0xFF
                        // Four bands of 64 levels, darkest to lightest, e.g. 100 falls below 0x80
                        // and prints '+'.
                        val c = when {
                            luminance < 0x40 -> '#'
                            luminance < 0x80 -> '+'
                            luminance < 0xC0 -> '.'
                            else -> ' '
                        }
                        result.append(c)
                    }
                    result.append('\n')
                }
                return result.toString()
            }
            else -> {
                // Any other value of defaultRotationDegrees falls back to Any.toString.
                return super.toString()
            }
        }

    }

    companion object {

        @JvmStatic
        fun newBuffer(source: LuminanceSource): Qualifiers {
            // Size is width plus height, e.g. 640 by 480 gives 1120.
            return Qualifiers(source.width + source.height, 1, 2, 0.toByte())
        }

        @JvmStatic
        fun newBufferWithFilters(source: LuminanceSource, filters: Array<Filter>?): QualifierList {
            return QualifierList(source.width + source.height, filters)
        }

        @JvmStatic
        fun newEmptyBuffer(): Qualifiers {
            return Qualifiers(0, 1, 2, 0.toByte())
        }
    }
}
