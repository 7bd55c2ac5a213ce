/*
 * Draws a centered, self-sizing row of circular swatches, one per index from zero up to count(),
 * with the selected index highlighted. Colors follow isDarkMode and fade between states when the
 * selection changes.
 */
package org.koin.generated.DefaultKy

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color

@Composable
fun renderSwatches(
    count: () -> Int,
    selected: () -> Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .wrapContentSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // If count() is zero or negative the range is empty and the row has no swatches.
        for (i in 0 until count()) {
            // The selected swatch takes the contrasting color of the current theme
            val color = if (isDarkMode()) {
                // In dark mode with selected() = 2, swatch 2 is white and all others dark gray; a
                // selected index outside the range leaves no swatch highlighted.
                when (selected()) {
                    i -> Color.White
                    else -> Color.DarkGray
                }
            } else {
                when (selected()) {
                    i -> Color.DarkGray
                    else -> Color.White
                }
            }

            // Each loop pass keeps its own animation state by position, so a swatch fades from its
            // previous color.
            val animatedColor = animateColorAsState(
                targetValue = color,
                label = "color"
            )

            // Padding comes before clip and size, so the spacing lies outside the circle and only
            // the sized area is filled.
            Spacer(
                Modifier
                    .padding(horizontal = Dimens.swatchSpacing)
                    .clip(CircleShape)
                    .drawBehind { drawRect(animatedColor.value) }
                    .size(Dimens.swatchSize)
            )
        }
    }
}
