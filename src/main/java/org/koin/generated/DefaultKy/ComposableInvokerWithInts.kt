package org.koin.generated.DefaultKy

class ComposableInvokerWithInts(
    val modifier: c1.p_2,
    val color: Long,
    val content: Function3<*, q0.o_2, Int, Unit>,
    val flags: Int,
    val padding: Int,
) : (q0.o_2, Int) -> Unit {
    override fun invoke(composer: q0.o_2, changed: Int) {
        // changed is ignored. flags or 1 sets bit 0, so 4 becomes 5, and padding goes last.
        ColumnStyle.write(modifier, color, content, composer, q0.b_2.q(flags or 1), padding)
    }
}
