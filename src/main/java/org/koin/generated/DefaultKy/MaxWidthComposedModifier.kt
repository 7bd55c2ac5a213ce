package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

internal class MaxWidthComposedModifier(
    private val maxWidthState: MutableState<Float>,
) : Function3<Modifier, Composer, Int, Modifier> {
    /**
     * Density is read inside this composition and handed to MaxWidthUpdater with the shared width
     * state. p(false) closes the group opened at the start, so it must stay before the return.
     */
    override fun invoke(it: Modifier, composer: Composer, changed: Int): Modifier {
        startComposedGroup(changed, it, "\$this\$composed", composer, -1775442608)
        val localDensity = androidx.compose.ui.platform.o1_2.h
        val composerImpl = composer
        val density = composerImpl.consume(localDensity) as w2.c_2
        val result = androidx.compose.ui.layout.a_2.b(it, MaxWidthUpdater(density, maxWidthState))
        composerImpl.endReplaceGroup()
        return result
    }
}
