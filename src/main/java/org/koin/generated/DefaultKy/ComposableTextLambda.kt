/*
 * Recomposition callback that repeats a TextStatus call with the text, modifier, colour, style
 * flag and click handler it captured.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import app.runtime.RecomposeFlags.updateChangedFlags

class ComposableTextLambda(
    private val text: String,
    private val modifier: Modifier,
    private val id: Long,
    private val style: Boolean,
    private val onClick: (Int) -> Unit,
    private val flags: Int,
    private val changed: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    /**
     * toULong keeps the Long's bits unchanged, so a negative id still gives the same packed
     * colour, e.g. -1 becomes ULong.MAX_VALUE; the incoming int is replaced by a fixed 1.
     */
    override fun invoke(
        composer: Composer,
        ignored: Int,
    ) {
        // Draws TextStatus again with the captured arguments (id is the packed colour).
        (@Composable { TextStatus(text, modifier, Color(id.toULong()), style, onClick) } as (Composer, Int) -> Unit)(composer, 1)
    }
}
