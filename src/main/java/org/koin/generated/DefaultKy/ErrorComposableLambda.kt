/*
 * Wraps a ColoredText call as a two-argument (Composer, Int) function object, so the captured
 * message, modifier and packed colour can be replayed later by whoever holds the instance.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda
import app.runtime.RecomposeFlags.updateChangedFlags

// Restarts ColoredText with the captured arguments
class ErrorComposableLambda(
    @JvmField val message: String,
    @JvmField val modifier: Modifier,
    @JvmField val color: Long,
    @JvmField val changedFlags: Int,
    @JvmField val mask: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The incoming changed value is not forwarded; the inner lambda is always invoked with 1, and
     * color is turned back into Color through toULong.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // color holds the packed text colour.
        (@Composable { ColoredText(message, modifier, Color(color.toULong())) } as (Composer, Int) -> Unit)(composer, 1)
    }
}
