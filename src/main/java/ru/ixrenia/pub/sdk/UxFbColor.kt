/*
 * Holds one ARGB color as an Int built from a hex string, a raw Int or a styled attribute, and
 * rebuilds the hex text from that Int on each read.
 */
package ru.ixrenia.pub.sdk

import android.content.res.TypedArray
import android.graphics.Color

class UxFbColor private constructor() {
    companion object {
        fun fromHex(hexString: String): UxFbColor {
            val color = UxFbColor()
            color.hexString = hexString
            return color
        }

        fun fromInt(intValue: Int): UxFbColor {
            val color = UxFbColor()
            color.intValue = intValue
            return color
        }
    }

    /**
     * This is the only stored state, so hexString always reflects the latest intValue.
     */
    var intValue = 0

    internal constructor(arrayStyle: TypedArray, resId: Int, i: Int) : this() {
        intValue = arrayStyle.getColor(resId, i)
    }

    /**
     * HEX string of the color; the alpha part is left out when it is FF.
     */
    var hexString: String
        get() {
            val argb = intValue
            // Each channel is shifted down, masked to one byte and padded to two digits, so
            // 0x0A336699 gives "#0A336699".
            val A = (argb shr 24 and 0xFF).toString(16).let { hex -> if (hex.length == 1) "0$hex" else hex }
            return "#${"${if (A == "ff") "" else A}${(argb shr 16 and 0xFF).toString(16).let { if (it.length == 1) "0$it" else it }}${(argb shr 8 and 0xFF).toString(16).let { if (it.length == 1) "0$it" else it }}${(argb and 0xFF).toString(16).let { if (it.length == 1) "0$it" else it }}".uppercase()}"
        }
        set(hex) {
            // An unparseable string is swallowed and intValue stays unchanged, so fromHex with bad
            // input yields 0.
            try {
                intValue = Color.parseColor(hex)
            } catch (e: Exception) {}
        }
}
