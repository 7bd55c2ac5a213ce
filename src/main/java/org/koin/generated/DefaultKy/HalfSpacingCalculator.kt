/*
 * Returns spacing times one less than the layout state's current value, halved; spacing 8 and
 * value 3 give 8.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState

class HalfSpacingCalculator(
    val spacing: Float,
    val layout: MutableState<Int>
) : Lambda<Float>(
    0
), () -> Float {
    override fun invoke(): Float {
        return spacing * (layout.value - 1) / 2
    }
}
