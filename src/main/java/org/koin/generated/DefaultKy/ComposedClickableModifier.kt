package org.koin.generated.DefaultKy

class ComposedClickableModifier(
    private val content: @ParameterName(name = "content")
    Function2<q0.o_2, Int, Unit>,
    private val state: @ParameterName(name = "state")
    InfoCardLong,
    private val config: @ParameterName(name = "config")
    ClickData
) : Function3<c1.p_2, q0.o_2, Int, c1.p_2> {
    override fun invoke(
        p0: c1.p_2,
        p1: q0.o_2,
        p2: Int
    ): c1.p_2 {
        // Opens a composition group that composer.p(false) below must close; keep the two balanced
        // on every path.
        ComposeSupport.startComposed(p2, p0, "\$this\$composed", p1, 134775515)
        val composer = p1 as q0.t_2
        var b1: Any? = composer.K()
        // Remembered interaction source, created on first composition
        b1 = if (b1 == q0.n_2.a) w4.u_2.b(composer) else b1
        // The click runs a DeferredBlockAction holding content, state and config, with the
        // remembered interaction source passed alongside.
        val modifier = androidx.compose.foundation.a_2.d(
            p0, (b1 as b0.i_2),
            null, false, DeferredBlockAction(
                content, state, config
            ), 28
        )
        composer.p(false)
        return modifier
    }
}
