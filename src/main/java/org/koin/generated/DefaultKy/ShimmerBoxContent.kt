package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

class ShimmerBoxContent(
    @JvmField val title: String,
    @JvmField val modifier: Modifier,
    @JvmField val shape: u2.k_2,
    @JvmField val color: Long,
    @JvmField val enabled: Boolean,
    @JvmField val content: Function1<*, *>,
    @JvmField val changed: Int,
    @JvmField val changedBits: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, p: Int) {
        // This forces the lowest bit of `changed` on before passing it to updateChangedFlags. `changedBits`
        // goes through unchanged.
        TextError(title, modifier, shape, color, enabled, content, composer, updateChangedFlags(changed or 1), changedBits)
    }
}
