package org.koin.generated.DefaultKy

class ModifierWrapperLambda(
    val padding: Float,
    val flags: Int,
    val repeat: Int,
    val timeout: Long,
    val modifier: c1.p_2
) : (q0.o_2, Int) -> Unit {
    override operator fun invoke(composer: q0.o_2, changed: Int) {
        // Setting bit 1 makes renderCard keep the passed values instead of reapplying defaults,
        // unless x() holds.
        CardLayout.renderCard(padding, q0.b_2.q(flags or 1), repeat, timeout, composer, modifier)
    }

}
