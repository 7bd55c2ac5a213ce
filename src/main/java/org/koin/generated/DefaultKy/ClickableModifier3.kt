package org.koin.generated.DefaultKy

class ClickableModifier3(
    private val onClick: (Any?, Any?) -> Any?,
    private val chip: ELKChipModel,
) : (c1.p_2, q0.o_2, Int) -> c1.p_2 {
    override fun invoke(modifier: c1.p_2, composer: q0.o_2, changed: Int): c1.p_2 {
        // The group opened here is closed by composerImpl.p(false) before returning. Both calls
        // must stay paired.
        beginComposedGroup(changed, modifier, "\$this\$composed", composer, 134775515)
        val composerImpl = composer as q0.t_2
        // The remembered slot value is read before the modifier is built, so every composition
        // keeps the same interaction source.
        val remembered = composerImpl.K()
        // Reuse the remembered interaction source or create one on first composition
        val interactionSource = (if (remembered === q0.n_2.a) w4.u_2.b(composerImpl) else remembered) as b0.i_2

        val result = androidx.compose.foundation.a_2.d(
            modifier,
            interactionSource,
            null,
            false,
            DescriptionPropertyElement(onClick, chip),
            28
        )

        composerImpl.p(false)
        return result
    }
}
