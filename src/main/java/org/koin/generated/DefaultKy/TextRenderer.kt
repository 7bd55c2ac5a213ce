/*
 * Stores every argument of a TextContent.draw call so that invoking it as a (Composer, Int) lambda
 * draws the same text with the composer supplied then.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import app.runtime.RecomposeFlags.updateChangedFlags

/**
 * Restarts [TextContent.draw] with the captured arguments on recomposition.
 */
class TextRenderer(
    @JvmField val text: String,
    @JvmField val click: ClickData?,
    @JvmField val textColor: Long,
    @JvmField val backgroundColor: Long,
    @JvmField val enabled: Boolean,
    @JvmField val selected: Boolean,
    @JvmField val onValueChange: (Any?) -> Unit,
    @JvmField val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Passes the captured changed flags with the lowest bit set through updateChangedFlags;
        // the changedFlags parameter is not forwarded.
        TextContent.draw(
            text,
            click,
            textColor,
            backgroundColor,
            enabled,
            selected,
            onValueChange,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}
