package org.koin.generated.DefaultKy

// Лямбда для вызова ComposeDivider с переданными параметрами
class ContentLambdaInvoker(
    private val capturedChanged: Int,
    private val capturedDefaults: Int,
    private val capturedColor: Long,
    private val capturedModifier: c1.p_2,
) : Function2<q0.o_2, Int, Unit> {
    /**
     * The lowest bit of the captured flags is set before the call, and the caller's ignoredChanged
     * value is not used.
     */
    override fun invoke(composer: q0.o_2, ignoredChanged: Int) {
        ComposeDividerKt.composeDivider(
            q0.b_2.q(capturedChanged or 1),
            capturedDefaults,
            capturedColor,
            composer,
            capturedModifier
        )
    }
}
