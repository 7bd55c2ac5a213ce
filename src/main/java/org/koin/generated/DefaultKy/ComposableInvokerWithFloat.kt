package org.koin.generated.DefaultKy

class ComposableInvokerWithFloat(
    val onClick: LoadingFlagsOwner,
    val elevation: Float,
    val shape: c1.p_2,
    val startColor: Long,
    val endColor: Long,
    val content: (q0.o_2, Int) -> Unit,
    val flags: Int,
) : (q0.o_2, Int) -> Unit {
    override fun invoke(composer: q0.o_2, changed: Int) {
        // changed is ignored. flags or 1 always sets bit 0, so 6 becomes 7.
        ButtonStyle.write(onClick, elevation, shape, startColor, endColor, content, composer, q0.b_2.q(flags or 1))
    }
}
