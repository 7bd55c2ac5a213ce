/*
 * Animates a card flip around the vertical axis between 0 and 180 degrees over durationMillis. One
 * animated angle drives both the layer rotation and which face is composed.
 */
package org.koin.generated.DefaultKy

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex

@Composable
fun FlipContent(
    flipped: Boolean,
    front: @Composable () -> Unit,
    back: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    durationMillis: Int = 500,
    mirrored: Boolean = true
) {
    val rotationY by animateFloatAsState(
        targetValue = if (flipped) 180f else 0f,
        animationSpec = tween(durationMillis = durationMillis),
        label = "flip"
    )

    Box(
        modifier = modifier
            .graphicsLayer { this.rotationY = rotationY }
            .zIndex(if (flipped) 1f else 0f),
        contentAlignment = Alignment.Center
    ) {
        // The card is edge-on at 90 degrees, so swapping faces there hides the change; midway
        // through a 500 ms flip the angle passes 90.
        if (rotationY <= 90f) front() else {
            // The outer layer has already turned the back by 180, so turning it 180 again shows it
            // unmirrored; with mirrored false it stays reversed.
            Box(modifier = Modifier.graphicsLayer { this.rotationY = if (mirrored) 180f else 0f }) {
                back()
            }
        }
    }
}
