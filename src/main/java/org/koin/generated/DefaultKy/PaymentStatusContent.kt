package org.koin.generated.DefaultKy

internal class PaymentStatusContent(
    private val content: Function2<Any, Any, Unit>,
    private val infoCard: InfoCardLong,
    private val clickData: ClickData,
    private val state: q0.e1_2<Any>,
) : Function3<c1.p_2, q0.o_2, Int, c1.p_2> {
    override fun invoke(it: c1.p_2, composer: q0.o_2, changed: Int): c1.p_2 {
        startComposedGroup(changed, it, "\$this\$composed", composer, 134775515)
        val composerImpl = composer as q0.t_2
        // The slot value is reused. A new interaction source is built only when the slot holds
        // q0.n_2.a, so later passes keep the same instance.
        val remembered = composerImpl.K()
        val mutableInteractionSource =
            (if (remembered == q0.n_2.a) w4.u_2.b(composerImpl) else remembered) as b0.i_2
        val result = androidx.compose.foundation.a_2.d(it, mutableInteractionSource,
            null,
            false,
            ValueStateUpdater(
                content,
                infoCard,
                clickData,
                state
            ),
            28
        )
        composerImpl.p(false)
        return result
    }
}
