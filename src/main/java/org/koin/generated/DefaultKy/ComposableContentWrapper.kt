package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

// Re-runs ComposeEffectHelper.applyEffect with the captured arguments when its scope restarts
class ComposableContentWrapper(
    private val modifier: Modifier,
    private val changed: Int,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        // Sets bit 0 on the captured changed value before updateChangedFlags. The incoming Int is ignored.
        ComposeEffectHelper.applyEffect(modifier, composer, updateChangedFlags(changed or 1), flags)
    }
}
