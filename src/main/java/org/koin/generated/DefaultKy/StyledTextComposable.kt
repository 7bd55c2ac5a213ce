package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

// Re-runs TextBody.styledText with the captured arguments when its scope restarts
class StyledTextComposable(
    private val text: String,
    private val modifier: Modifier,
    private val color: Long,
    private val style: Int,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        // Sets bit 0 on the captured changed value before updateChangedFlags and passes defaults unchanged.
        // The incoming Int is ignored.
        TextBody.styledText(text, modifier, color, style, composer, updateChangedFlags(changed or 1), defaults)
    }
}
