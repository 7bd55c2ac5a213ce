package org.koin.generated.DefaultKy

class ComposableInvoker(
    private val text: String,
    private val modifier: c1.p_2,
    private val color: Long,
    private val style: u2.k_2,
    private val changed: Int,
    private val defaults: Int,
) : (q0.o_2, Int) -> Unit {
    override fun invoke(composer: q0.o_2, changedFlags: Int) {
        // Bit 0 is always set on the stored flags, and the incoming changedFlags are ignored.
        TextSecondary(text, modifier, color, style, composer, q0.b_2.q(changed or 1), defaults)
    }
}
