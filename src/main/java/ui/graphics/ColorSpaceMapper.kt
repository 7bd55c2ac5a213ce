/*
 * Returns BT.2020 HLG when the input equals d_2.v and BT.2020 PQ for d_2.w. Any other value gives
 * null, which callers must handle.
 */
package ui.graphics

import android.graphics.ColorSpace
import k1.c_2
import k1.d_2

object ColorSpaceMapper {
    @JvmStatic
    fun toAndroidColorSpace(colorSpace: c_2): ColorSpace? {
        return if (colorSpace == d_2.v) {
            ColorSpace.get(ColorSpace.Named.BT2020_HLG)
        } else if (colorSpace == d_2.w) {
            ColorSpace.get(ColorSpace.Named.BT2020_PQ)
        } else {
            null
        }
    }
}
