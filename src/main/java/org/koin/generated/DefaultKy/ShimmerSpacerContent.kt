package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

class ShimmerSpacerContent(
    @JvmField val title: String,
    @JvmField val modifier: Modifier,
    @JvmField val color: Long,
    @JvmField val shape: u2.k_2,
    @JvmField val changed: Int,
    @JvmField val changedBits: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, p: Int) {
        // Same bit handling as the box variant, but here color comes before shape.
        TextError(title, modifier, color, shape, composer, updateChangedFlags(changed or 1), changedBits)
    }
}
