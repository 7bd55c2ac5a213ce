package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

class ComposeUpdateLambda(
    private val composer: Modifier,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(currentComposer: Composer, flags: Int) {
        // Sets bit 0 of changed before passing it on, so 6 becomes 7.
        ComposableContainer.ContentBox(composer, currentComposer, updateChangedFlags(changed or 1), defaults)
    }
}
