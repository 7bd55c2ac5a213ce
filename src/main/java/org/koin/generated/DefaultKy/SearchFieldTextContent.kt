/*
 * Composable wrapper that passes its text, modifier and color straight to TextPlain with no
 * changes.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
internal fun SearchFieldTextContent(
    text: String,
    modifier: Modifier,
    color: Color
) {
    TextPlain(
        text = text,
        modifier = modifier,
        color = color
    )
}
