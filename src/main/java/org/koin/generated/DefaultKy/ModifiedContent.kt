/*
 * Draws through ColoredBoxRenderer.render with the given modifier and colour, adding nothing else.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
internal fun ModifiedContent(modifier: Modifier, color: Color) {
    ColoredBoxRenderer.render(modifier, color)
}
