package org.koin.generated.DefaultKy

internal class OfferRenderer(
    private val offerId: String,
    private val modifier: c1.p_2,
    private val startMs: Long,
    private val endMs: Long,
    private val flags: Int,
    private val changed: Int,
) : Function2<q0.o_2, Int, Unit> {
    override fun invoke(composer: q0.o_2, rawChanged: Int) {
        // The lowest flag bit is set before q; rawChanged is ignored, and the stored changed goes
        // in as changed1.
        TextWrapped(
            text = offerId,
            modifier = modifier,
            visible = startMs,
            onClick = endMs,
            composer = composer,
            changed = q0.b_2.q(flags or 1),
            changed1 = changed
        )
    }

}
