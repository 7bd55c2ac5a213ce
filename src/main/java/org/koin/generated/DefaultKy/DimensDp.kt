package org.koin.generated.DefaultKy

import androidx.compose.ui.unit.Dp

/** Boxes a Dimens float as a Dp, so that Kotlin callers read Dimens' named members as Dp. */
object DimensDp {
    @JvmStatic
    @JvmName("of")
    fun of(value: Float): Dp? = Dp(value)
}
