package app.state4

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * A colour resource.
 */
data class ResColor(@ColorRes val colorRes: Int) : ColorValue2() {

    override fun resolve(context: Context): Int = ContextCompat.getColor(context, colorRes)
}
