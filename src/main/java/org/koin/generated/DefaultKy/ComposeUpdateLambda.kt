package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

class ComposeUpdateLambda(
    private val composer: Modifier,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(currentComposer: Composer, flags: Int) {
        // Draws ContentBox again with the captured modifier.
        (@Composable { ContentBox(composer) } as (Composer, Int) -> Unit)(currentComposer, 1)
    }
}
