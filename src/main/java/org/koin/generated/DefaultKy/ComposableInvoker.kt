/*
 * Wraps a TextSecondary call as a (Composer, Int) function, holding its text, modifier, color,
 * alignment and flags so the same call can be run again later.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

class ComposableInvoker(
    private val text: String,
    private val modifier: Modifier,
    private val color: Long,
    private val style: TextAlign,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The color is held as a Long and rebuilt through toULong, which keeps its bits unchanged. A
     * fixed flags value of 1 is passed in place of changedFlags.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Re-runs TextSecondary with the captured arguments; the incoming changedFlags are ignored.
        (@Composable { TextSecondary(text, modifier, Color(color.toULong()), style) } as (Composer, Int) -> Unit)(composer, 1)
    }
}
