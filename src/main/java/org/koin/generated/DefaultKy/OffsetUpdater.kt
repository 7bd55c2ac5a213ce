/*
 * Handles a transform gesture by updating shared scale and offset state. Arguments arrive untyped
 * and are cast, so a value of the wrong type throws ClassCastException. Centroid and rotation are
 * read but unused.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class OffsetUpdater(
    private val scale: @ParameterName(name = "scale")
    MutableState<Float>,
    private val offsetX: @ParameterName(name = "offsetX")
    MutableState<Float>,
    private val offsetY: @ParameterName(name = "offsetY")
    MutableState<Float>
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(
        centroid: Any?,
        pan: Any?,
        zoomChange: Any?,
        rotation: Any?
    ): Unit {
        centroid as Offset
        val offset = pan as Offset
        val zoom = (zoomChange as Number).toFloat()
        (rotation as Number).toFloat()
        val newScale = this.scale.value * zoom
        // The scale is kept within 1 to 2; for example, 1.8 × 1.2 = 2.16 leaves it unchanged.
        if (newScale in 1.0f..2.0f) {
            this.scale.value = newScale
        }
        // The pan is multiplied by zoom even when the scale was not applied; for example, a pan of
        // (10, 4) at zoom 1.5 moves the offsets by (15, 6).
        val scaledPanX =
            offset.x * zoom
        val scaledPanY =
            offset.y * zoom
        // The pan is rotated by a fixed angle of zero, so gesture rotation has no effect
        val deltaX =
            scaledPanX * kotlin.math.cos(0.0) -
                    scaledPanY * kotlin.math.sin(0.0)
        val deltaY =
            scaledPanX * kotlin.math.sin(0.0) +
                    scaledPanY * kotlin.math.cos(0.0)
        this.offsetX.value += deltaX.toFloat()
        this.offsetY.value += deltaY.toFloat()
    }
}
