package org.koin.generated.DefaultKy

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
    /**
     * The lowest bit of the captured flags is set before the call, and the caller's ignoredChanged
     * value is not used.
     */
    override fun invoke(composer: Composer, ignoredChanged: Int) {
        TextComponentsKt.TextPlaceholder(
            capturedText,
            capturedModifier,
            composer,
            updateChangedFlags(capturedChanged or 1),
            capturedDefaults,
        )
    }
}
