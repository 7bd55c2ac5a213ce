package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

class ComposableInvoker(
    private val text: String,
    private val modifier: Modifier,
    private val color: Long,
    private val style: u2.k_2,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Bit 0 is always set on the stored flags, and the incoming changedFlags are ignored.
        TextSecondary(text, modifier, color, style, composer, updateChangedFlags(changed or 1), defaults)
    }
}
