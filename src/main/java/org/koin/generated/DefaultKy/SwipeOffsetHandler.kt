/*
 * Applies one transform-gesture step to shared Compose state. It grows the scale from the pinch
 * zoom, moves the offset by the pan weighted by the new scale, and keeps both within bounds. It
 * then launches a fling using a vertical velocity.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SwipeOffsetHandler(
    private val scope: CoroutineScope,
    private val scale: MutableState<Float>,
    private val offset: MutableState<Offset>,
    private val maxX: State<Float>,
    private val maxY: State<Float>,
    private val onFling: f0.z_2
) : (Offset, Offset, Float, Float) -> Unit {
    override fun invoke(centroid: Offset, pan: Offset, zoom: Float, rotation: Float) {
        val zoomFactor = if (zoom > 1.1f) 2.0f else 1.0f
        // For example, at scale 1.5 a zoom of 1.2 is squared to 1.44, which gives 2.16 and is
        // clamped to 2. A zoom of 1.05 gives 1.575.
        val newScale = (readFloatState(scale) * zoom.pow(zoomFactor)).coerceIn(1f, 2f)
        // At scale 2 the pan is weighted by 2.5, so a 10-pixel pan moves the offset 25 pixels
        // before clamping.
        val newOffsetX = offset.value.x + pan.x * (0.5f + newScale)
        val newOffsetY = offset.value.y + pan.y * (0.5f + newScale)
        scale.value = newScale
        offset.value = Offset(
            x = newOffsetX.coerceIn(-maxX.value, maxX.value),
            y = newOffsetY.coerceIn(-maxY.value, maxY.value)
        )
        // This runs after scale is assigned, so the velocity uses the new scale.
        val velocity = pan.y / readFloatState(scale)
        scope.launch {
            applyFling(onFling, velocity)
        }
    }
}
