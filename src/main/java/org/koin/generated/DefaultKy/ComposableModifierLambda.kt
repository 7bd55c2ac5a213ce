package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import app.runtime.RecomposeFlags.updateChangedFlags

class ComposableModifierLambda(
    private val modifier: Modifier,
    private val changed: Int,
    private val flags: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        ignored: Int,
    ) {
        // Bit 0 forces Content to run again, and the composer's changed value is ignored.
        ShimmerLayout.Content(modifier, composer, updateChangedFlags(changed or 1), flags)
    }
}
