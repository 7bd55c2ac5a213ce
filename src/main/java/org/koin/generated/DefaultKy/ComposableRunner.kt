/*
 * Composable adapter that hands its arguments to TextBody, only rebuilding the colour from a
 * packed Long.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/**
 * Forwards every argument to TextBody (time is the packed colour).
 */
@Composable
internal fun ComposableRunner(
    content: String,
    modifier: Modifier,
    style: TextAlign,
    time: Long,
    onClick: Boolean,
    onClickLabel: (Any?) -> Unit,
) {
    // toULong keeps the bits unchanged, so a negative Long with its top bit set still maps to the
    // intended Color.
    TextBody(content, modifier, style, Color(time.toULong()), onClick, onClickLabel)
}
