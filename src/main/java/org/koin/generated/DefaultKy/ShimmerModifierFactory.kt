package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

/**
 * Upper 32 bits of the size give the x extent. With 100 there, the offset sweeps from -200 to 200.
 */
object ShimmerModifierFactory : Lambda<c1.p_2>(3), Function3<c1.p_2, q0.o_2?, Int, c1.p_2> {
    override fun invoke(p1: c1.p_2, p2: q0.o_2?, p3: Int): c1.p_2 {
        ComposedGroup.start(p3, p1, "\$this\$composed", p2, 1452211386)
        val comp = p2 as q0.t_2
        // Remembered size of the shimmering element
        var sizeState = comp.K()
        val empty = q0.n_2.a
        if (sizeState === empty) {
            // The size starts at 0L, so both halves read 0 and the sweep stays at 0 to 0 until the
            // value changes.
            sizeState = q0.b_2.k(w2.m_2(0L), null, 2)
            comp.f0(sizeState)
        }
        val size = sizeState as q0.e1_2
        val transition = w.c_2.f("transitionOfShimmerEffect", comp)
        val initialValue = -2f * ((size.value as w2.m_2).a shr 32).toInt()
        val targetValue = ((size.value as w2.m_2).a shr 32).toInt().toFloat() * 2
        val animation = w.c_2.h(2000, 6, null)
        val startOffsetX = w.c_2.c(
            transition,
            initialValue,
            targetValue,
            w.y_2(animation, w.i0_2.Restart, 0),
            "transitionOfShimmerEffect",
            comp,
            28680
        )
        val colorReceiver = j1.u_2.b
        ReceiverGroup.start(colorReceiver, "<this>", comp, 1068213974)
        val edgeColor = if (DarkTheme.isEnabled(comp)) j1.i0_2.c(4282006074L) else j1.i0_2.c(4292929518L)
        comp.p(false)
        val first = j1.u_2(edgeColor)
        ReceiverGroup.start(colorReceiver, "<this>", comp, 273153782)
        val middleColor = if (DarkTheme.isEnabled(comp)) j1.i0_2.c(4280163870L) else j1.i0_2.c(4294967295L)
        comp.p(false)
        val middle = j1.u_2(middleColor)
        ReceiverGroup.start(colorReceiver, "<this>", comp, 1068213974)
        // This repeats the first stop's colour choice, so both ends of the gradient match.
        val lastColor = if (DarkTheme.isEnabled(comp)) j1.i0_2.c(4282006074L) else j1.i0_2.c(4292929518L)
        comp.p(false)
        val colors = listOf(first, middle, j1.u_2(lastColor))
        val start = bj.a_2.a((startOffsetX.c.value as Number).toFloat(), 0.0f)
        // The gradient spans one x extent right of the offset, and the full y extent taken from
        // the lower 32 bits.
        val end = bj.a_2.a(
            (startOffsetX.c.value as Number).toFloat() + ((size.value as w2.m_2).a shr 32).toInt(),
            ((size.value as w2.m_2).a and 0xffffffffL).toInt().toFloat()
        )
        val background = androidx.compose.foundation.a_2.a(p1, j1.c0_2(colors, start, end))
        val sizeChanged = comp.f(size)
        var onSizeChanged = comp.K()
        // The updater is rebuilt when f reports a change in size or nothing is stored yet.
        if (sizeChanged || onSizeChanged === empty) {
            onSizeChanged = ShimmerSizeUpdater(size)
            comp.f0(onSizeChanged)
        }
        val res = androidx.compose.ui.layout.a_2.b(background, onSizeChanged as Function1<*, *>)
        comp.p(false)
        return res
    }
}
