package org.koin.generated.DefaultKy

internal class MaxWidthComposedModifier(
    private val maxWidthState: q0.e1_2<Float>,
) : Function3<c1.p_2, q0.o_2, Int, c1.p_2> {
    /**
     * Density is read inside this composition and handed to MaxWidthUpdater with the shared width
     * state. p(false) closes the group opened at the start, so it must stay before the return.
     */
    override fun invoke(it: c1.p_2, composer: q0.o_2, changed: Int): c1.p_2 {
        startComposedGroup(changed, it, "\$this\$composed", composer, -1775442608)
        val localDensity = androidx.compose.ui.platform.o1_2.h
        val composerImpl = composer as q0.t_2
        val density = composerImpl.j(localDensity) as w2.c_2
        val result = androidx.compose.ui.layout.a_2.b(it, MaxWidthUpdater(density, maxWidthState))
        composerImpl.p(false)
        return result
    }
}
