/*
 * Forwards the colour, retry and exit callbacks, modifier and exit-button flag unchanged to
 * ConnectionLostContent, adding no logic of its own.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
internal fun ActionButton(
    buttonColor: Color,
    onRetry: () -> Unit,
    onExit: () -> Unit,
    modifier: Modifier,
    showExitButton: Boolean
) {
    ConnectionLostContent(buttonColor, onRetry, onExit, modifier, showExitButton)
}
