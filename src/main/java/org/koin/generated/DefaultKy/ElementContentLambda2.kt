/*
 * Wraps a fixed set of spinner arguments as a composable lambda, so that each call passes the
 * stored modifier, colors, icon, stroke width, size and mode to InfoRotateSpinner, with the title
 * passed as infoText.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

private class ElementContentLambda2(
    private val modifier: Modifier,
    private val backgroundColor: Color,
    private val title: String,
    private val iconPainter: o1.b_2,
    private val strokeWidth: Int,
    private val size: w.s_2,
    private val mode: w.i0_2
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        InfoRotateSpinner(
            modifier = modifier,
            backgroundColor = backgroundColor,
            infoText = title,
            icon = iconPainter,
            strokeWidth = strokeWidth,
            size = size,
            mode = mode
        )
    }
}
