package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

internal class MaxWidthComposedModifier(
    private val maxWidthState: MutableState<Dp>,
) : Function3<Modifier, Composer, Int, Modifier> {
    /**
     * Density is read inside this composition and handed to MaxWidthUpdater with the shared width
     * state. endReplaceGroup closes the group opened at the start, so it must stay before the return.
     */
    @OptIn(InternalComposeApi::class)
    override fun invoke(it: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceGroup(-1775442608)
        val composerImpl = composer
        val density = composerImpl.consume(LocalDensity)
        val result = it.onGloballyPositioned(MaxWidthUpdater(density, maxWidthState))
        composerImpl.endReplaceGroup()
        return result
    }
}
