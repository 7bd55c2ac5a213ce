/*
 * Stores a size as whole dp and converts it to pixels through the system display density, so pixel
 * values are truncated when set.
 */
package ru.ixrenia.pub.sdk

import android.content.res.Resources
import android.content.res.TypedArray

class UxFbDimen private constructor() {
    companion object {
        fun fromDp(dpValue: Int): UxFbDimen {
            val dimen = UxFbDimen()
            dimen.dpValue = dpValue
            return dimen
        }

        fun fromPx(pxValue: Float): UxFbDimen {
            val dimen = UxFbDimen()
            dimen.pxValue = pxValue
            return dimen
        }
    }

    var dpValue = 0

    internal constructor(arrayStyle: TypedArray, resId: Int, defaultPx: Float) : this() {
        pxValue = arrayStyle.getDimension(resId, defaultPx)
    }

    /**
     * Size in pixels from DPI.
     */
    var pxValue: Float
        get() = dpValue * Resources.getSystem().displayMetrics.density
        set(value) {
            // toInt truncates, so at density 2.75 a value of 10 px becomes 3 dp and reads back as
            // 8.25 px.
            dpValue = (value / Resources.getSystem().displayMetrics.density).toInt()
        }
}
