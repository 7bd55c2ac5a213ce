package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.runtime.RecomposeFlags.updateChangedFlags

// Лямбда для вызова ComposeDivider с переданными параметрами
class ContentLambdaInvoker(
    private val capturedChanged: Int,
    private val capturedDefaults: Int,
    private val capturedColor: Long,
    private val capturedModifier: Modifier,
) : Function2<Composer, Int, Unit> {
    /** Draws it again with the captured arguments. */
    override fun invoke(composer: Composer, ignoredChanged: Int) {
        (@Composable { DividerLine(capturedModifier, Color(capturedColor.toULong())) } as (Composer, Int) -> Unit)(composer, 1)
    }
}
