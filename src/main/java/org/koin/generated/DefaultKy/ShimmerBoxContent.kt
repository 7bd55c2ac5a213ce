/*
 * Holds the arguments of a six-argument TextError call so it can be run again as a (Composer?,
 * Int) function. The incoming Int is not passed on; the call always receives 1.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.Modifier

class ShimmerBoxContent(
    @JvmField val title: String,
    @JvmField val modifier: Modifier,
    val shape: TextAlign,
    @JvmField val color: Long,
    @JvmField val enabled: Boolean,
    @JvmField val content: (String) -> Unit,
    @JvmField val changed: Int,
    @JvmField val changedBits: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, p: Int) {
        // Draws it again with the captured arguments (the packed colour unpacked).
        (@Composable { TextError(title, modifier, shape, Color(color.toULong()), enabled, content) } as (Composer?, Int) -> Unit)(composer, 1)
    }
}
