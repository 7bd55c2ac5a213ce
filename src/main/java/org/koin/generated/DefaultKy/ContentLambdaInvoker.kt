package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

// Лямбда для вызова ComposeDivider с переданными параметрами
class ContentLambdaInvoker(
    private val capturedChanged: Int,
    private val capturedDefaults: Int,
    private val capturedColor: Long,
    private val capturedModifier: Modifier,
) : Function2<Composer, Int, Unit> {
    /**
     * The lowest bit of the captured flags is set before the call, and the caller's ignoredChanged
     * value is not used.
     */
    override fun invoke(composer: Composer, ignoredChanged: Int) {
        ComposeDividerKt.composeDivider(
            updateChangedFlags(capturedChanged or 1),
            capturedDefaults,
            capturedColor,
            composer,
            capturedModifier
        )
    }
}
