package app.state4

import android.content.Context
import android.graphics.Color

/**
 * A colour from the server as "#RRGGBB" or "#AARRGGBB"; the leading '#' may be left out.
 */
data class HexColor(val hex: String) : ColorValue2() {

    override fun resolve(context: Context): Int = Color.parseColor(if (hex.startsWith("#")) hex else "#$hex")
}
