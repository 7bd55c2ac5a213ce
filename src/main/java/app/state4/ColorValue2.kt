package app.state4

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * A colour for the view, given as a hex string or a colour resource, resolved to an ARGB int.
 */
abstract class ColorValue2 {

    @ColorInt
    abstract fun resolve(context: Context): Int

    companion object {
        /** No colour given: plain black, so text stays readable. */
        @JvmField
        val EMPTY: ColorValue2 = object : ColorValue2() {
            override fun resolve(context: Context): Int = Color.BLACK
        }
    }
}
