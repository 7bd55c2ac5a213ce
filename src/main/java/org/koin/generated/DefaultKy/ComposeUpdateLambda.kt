package org.koin.generated.DefaultKy

class ComposeUpdateLambda(
    private val composer: c1.p_2,
    private val changed: Int,
    private val defaults: Int,
) : (q0.o_2, Int) -> Unit {
    override fun invoke(currentComposer: q0.o_2, flags: Int) {
        // Sets bit 0 of changed before passing it on, so 6 becomes 7.
        ComposableContainer.ContentBox(composer, currentComposer, q0.b_2.q(changed or 1), defaults)
    }
}
