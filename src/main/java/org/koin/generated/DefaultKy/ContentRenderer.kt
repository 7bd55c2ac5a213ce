/*
 * Wraps the arguments of a TextSubtitle call in an object so it can be rendered later by invoking
 * it inside a composition.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

public class ContentRenderer(
    private val label: String,
    private val modifier: Modifier,
    private val style: TextAlign,
    private val timeoutMillis: Long,
    private val enabled: Boolean,
    private val onClick: (Any?) -> Unit
) {
    @Composable
    public operator fun invoke(): Unit {
        // The Long is reinterpreted as the packed ULong value of a Compose Color.
        TextSubtitle(label, modifier, style, Color(timeoutMillis.toULong()), enabled, onClick)
    }
}
