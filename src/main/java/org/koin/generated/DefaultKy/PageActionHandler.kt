/*
 * Private composable that forwards all four arguments unchanged to ShowStatusOverlay.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun PageActionHandler(
    modifier: Modifier,
    onClick: (() -> Unit),
    text: String,
    shape: d0.h_2
) {
    ShowStatusOverlay(modifier = modifier, onClick = onClick, text = text, shape = shape)
}
