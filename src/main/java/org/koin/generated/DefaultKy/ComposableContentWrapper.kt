package org.koin.generated.DefaultKy

// Re-runs ComposeEffectHelper.applyEffect with the captured arguments when its scope restarts
class ComposableContentWrapper(
    private val modifier: c1.p_2,
    private val changed: Int,
    private val flags: Int
) : (q0.o_2, Int) -> Unit {
    override fun invoke(composer: q0.o_2, unused: Int) {
        // Sets bit 0 on the captured changed value before q0.b_2.q. The incoming Int is ignored.
        ComposeEffectHelper.applyEffect(modifier, composer, q0.b_2.q(changed or 1), flags)
    }
}
