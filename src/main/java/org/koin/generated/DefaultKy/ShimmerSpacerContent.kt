/*
 * Holds a title, modifier, colour bits and TextAlign, and calls the four-argument TextError with
 * them when invoked with a composer. The colour is rebuilt bit for bit from the Long, and the call
 * always receives 1 rather than the incoming Int.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.Modifier

class ShimmerSpacerContent(
    @JvmField val title: String,
    @JvmField val modifier: Modifier,
    @JvmField val color: Long,
    val shape: TextAlign,
    @JvmField val changed: Int,
    @JvmField val changedBits: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, p: Int) {
        // Same as the box variant, but here color comes before shape.
        (@Composable { TextError(title, modifier, shape, Color(color.toULong())) } as (Composer?, Int) -> Unit)(composer, 1)
    }
}
