package org.koin.generated.DefaultKy

class FlagsApplierLambda(
    val level: Int,
    val flags: Int,
    val limit: Int,
    val modifier: c1.p_2,
    val label: String,
) : Function2<q0.o_2, Int, Unit> {
    override operator fun invoke(composer: q0.o_2, changed: Int) {
        // Sets the lowest bit of flags before passing it on; the other bits are kept as given.
        drawLabel(
            level,
            q0.b_2.q(flags or 1),
            limit,
            composer,
            modifier,
            label
        )
    }
}
