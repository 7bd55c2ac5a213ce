package org.koin.generated.DefaultKy

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

/**
 * The width of the size gives the x extent. With 100 there, the offset sweeps from -200 to 200.
 */
object ShimmerModifierFactory {
    @Composable
    fun shimmer(modifier: Modifier): Modifier {
        // Remembered size of the shimmering element.
        // The size starts at 0, so the sweep stays at 0 to 0 until the first measure.
        val size = remember { mutableStateOf(IntSize(0, 0)) }
        val transition = rememberInfiniteTransition("transitionOfShimmerEffect")
        val initialValue = -2f * size.value.width
        val targetValue = size.value.width.toFloat() * 2
        val startOffsetX = transition.animateFloat(
            initialValue,
            targetValue,
            infiniteRepeatable(tween(2000), RepeatMode.Restart),
            "transitionOfShimmerEffect"
        )
        val edgeColor = if (isSystemInDarkTheme()) Color(4282006074L) else Color(4292929518L)
        val middleColor = if (isSystemInDarkTheme()) Color(4280163870L) else Color(4294967295L)
        // This repeats the first stop's colour choice, so both ends of the gradient match.
        val lastColor = if (isSystemInDarkTheme()) Color(4282006074L) else Color(4292929518L)
        val colors = listOf(edgeColor, middleColor, lastColor)
        val start = Offset(startOffsetX.value, 0.0f)
        // The gradient spans one x extent right of the offset, and the full height.
        val end = Offset(startOffsetX.value + size.value.width, size.value.height.toFloat())
        val background = modifier.background(Brush.linearGradient(colors, start, end))
        // The updater is rebuilt when the size state changes.
        val onSizeChanged = remember(size) { ShimmerSizeUpdater(size) }
        return background.onSizeChanged(onSizeChanged)
    }
}
