package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

/**
 * Restarts [ButtonContent.draw] with the captured arguments on recomposition.
 */
class ButtonRenderer(
    @JvmField val text: String,
    @JvmField val modifier: Modifier,
    @JvmField val enabled: Boolean,
    @JvmField val onClick: (Any?) -> Unit,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Ignores changedFlags and sets bit 0 on the captured changed; defaults passes through
        // unchanged.
        ButtonContent.draw(text, modifier, enabled, onClick, composer, updateChangedFlags(changed or 1), defaults)
    }
}
