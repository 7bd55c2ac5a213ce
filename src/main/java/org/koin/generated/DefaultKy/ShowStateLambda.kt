package org.koin.generated.DefaultKy

internal class ShowStateLambda(
    private val infoCard: InfoCardLong,
    private val modifier: c1.p_2,
    private val timeMillis: Long,
    private val changedA: Int,
    private val changedB: Int,
) : Function2<Any, Any, Unit> {
    /**
     * The flags argument is ignored. Bit 1 is OR-ed into changedA, and changedB is passed as is.
     */
    override fun invoke(composer: Any, flags: Any) {
        ShowStateContent(
            infoCard,
            modifier,
            timeMillis,
            composer as q0.o_2,
            q0.b_2.q(changedA or 1),
            changedB
        )
    }
}
