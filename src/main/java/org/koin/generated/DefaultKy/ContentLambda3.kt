package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

internal class ContentLambda3(
    private val modifier: Modifier,
    private val changedBits: Int,
    private val extraFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Recomposes SpacerComposable with the captured modifier. The incoming changed value is
        // ignored in favour of the stored bits with bit 1 set.
        SpacerComposable(
            modifier = modifier,
            composer = composer,
            flags = updateChangedFlags(changedBits or 1),
            extraFlags = extraFlags
        )
    }
}
