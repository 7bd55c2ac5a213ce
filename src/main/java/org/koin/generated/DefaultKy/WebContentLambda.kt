/*
 * A two-argument callback that redraws TextHint from captured values, ignoring changedArg and
 * passing a fixed 1 as the change value.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.runtime.RecomposeFlags.updateChangedFlags

class WebContentLambda(
    @JvmField val url: String,
    @JvmField val modifier: Modifier,
    val shape: TextAlign,
    @JvmField val duration: Long,
    @JvmField val visible: Boolean,
    @JvmField val onDismiss: (String) -> Unit,
    @JvmField val flags: Int,
    @JvmField val flag: Int
) : (Any?, Any?) -> Any? {

    /** Draws the hint again with the captured arguments; duration holds the packed text colour. */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        (@Composable {
            // toULong keeps the Long's bits, so a negative packed value still yields the same
            // colour.
            TextHint(url, modifier, shape, Color(duration.toULong()), visible, onDismiss)
        } as (Composer, Int) -> Unit)(composer, 1)
        return Unit
    }
}
