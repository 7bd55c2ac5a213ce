package org.koin.generated.DefaultKy

// Лямбда для вызова TextPlaceholder с переданными параметрами
class ContentLambdaInvoker2(
    private val capturedText: String,
    private val capturedModifier: c1.p_2,
    private val capturedChanged: Int,
    private val capturedDefaults: Int,
) : Function2<q0.o_2, Int, Unit> {
    /**
     * The lowest bit of the captured flags is set before the call, and the caller's ignoredChanged
     * value is not used.
     */
    override fun invoke(composer: q0.o_2, ignoredChanged: Int) {
        TextComponentsKt.TextPlaceholder(
            capturedText,
            capturedModifier,
            composer,
            q0.b_2.q(capturedChanged or 1),
            capturedDefaults,
        )
    }
}
