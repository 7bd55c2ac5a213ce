package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

class ShimmerBoxContent(
    @JvmField val title: String,
    @JvmField val modifier: c1.p_2,
    @JvmField val shape: u2.k_2,
    @JvmField val color: Long,
    @JvmField val enabled: Boolean,
    @JvmField val content: Function1<*, *>,
    @JvmField val changed: Int,
    @JvmField val changedBits: Int,
) : Lambda<Unit>(2), Function2<q0.o_2?, Int, Unit> {
    override fun invoke(composer: q0.o_2?, p: Int) {
        // This forces the lowest bit of `changed` on before passing it to q0.b_2.q. `changedBits`
        // goes through unchanged.
        TextError(title, modifier, shape, color, enabled, content, composer, q0.b_2.q(changed or 1), changedBits)
    }
}
