package org.koin.generated.DefaultKy

internal class ShowScreenAction(
    private val weight : Float,
    private val height : Int,
    private val defaultMask : Int,
    private val delayMs : Long,
    private val callback : c1.p_2,
) : (q0.o_2, Int) -> Unit {
    override fun invoke(composer : q0.o_2, changed : Int) {
        SpacerBlock.draw(
            weight,
            q0.b_2.q(height or 1),
            defaultMask,
            delayMs,
            composer,
            callback
        )
    }
}
