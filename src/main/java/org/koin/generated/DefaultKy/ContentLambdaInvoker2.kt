package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

// Лямбда для вызова TextPlaceholder с переданными параметрами
class ContentLambdaInvoker2(
    private val capturedText: String,
    private val capturedModifier: Modifier,
    private val capturedChanged: Int,
    private val capturedDefaults: Int,
) : Function2<Composer, Int, Unit> {
    /** Draws it again with the captured arguments. */
    override fun invoke(composer: Composer, ignoredChanged: Int) {
        (@Composable { TextPlaceholder(capturedText, capturedModifier) } as (Composer, Int) -> Unit)(composer, 1)
    }
}
