package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

public class ContentRenderer(
    private val label: String,
    private val modifier: Modifier,
    private val style: u2.k_2,
    private val timeoutMillis: Long,
    private val enabled: Boolean,
    private val onClick: (Any?) -> Unit
) {
    /**
     * This forwards every constructor value unchanged to TextSubtitle on each composition.
     */
    @Composable
    public operator fun invoke(): Unit {
        TextSubtitle(label = label, style = style, modifier = modifier, timeoutMillis = timeoutMillis, enabled = enabled, onClick = onClick)
    }
}
