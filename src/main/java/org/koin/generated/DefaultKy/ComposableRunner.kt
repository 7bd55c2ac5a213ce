package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Forwards every argument unchanged to TextBody under the same parameter names.
 */
@Composable
internal fun ComposableRunner(
    content: String,
    modifier: Modifier,
    style: u2.k_2,
    time: Long,
    onClick: Boolean,
    onClickLabel: (Any?) -> Unit,
) {
    TextBody(
        content = content,
        modifier = modifier,
        style = style,
        time = time,
        onClick = onClick,
        onClickLabel = onClickLabel
    )
}
