package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

class ShimmerSpacerContent(
    @JvmField val title: String,
    @JvmField val modifier: c1.p_2,
    @JvmField val color: Long,
    @JvmField val shape: u2.k_2,
    @JvmField val changed: Int,
    @JvmField val changedBits: Int,
) : Lambda<Unit>(2), Function2<q0.o_2?, Int, Unit> {
    override fun invoke(composer: q0.o_2?, p: Int) {
        // Same bit handling as the box variant, but here color comes before shape.
        TextError(title, modifier, color, shape, composer, q0.b_2.q(changed or 1), changedBits)
    }
}
