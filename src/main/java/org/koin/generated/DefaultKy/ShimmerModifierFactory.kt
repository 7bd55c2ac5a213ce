package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier

/**
 * Upper 32 bits of the size give the x extent. With 100 there, the offset sweeps from -200 to 200.
 */
object ShimmerModifierFactory : Lambda<Modifier>(3), Function3<Modifier, Composer?, Int, Modifier> {
    override fun invoke(p1: Modifier, p2: Composer?, p3: Int): Modifier {
        ComposedGroup.start(p3, p1, "\$this\$composed", p2, 1452211386)
        val comp = p2
        // Remembered size of the shimmering element
        var sizeState = comp.rememberedValue()
        val empty = Composer.Empty
        if (sizeState === empty) {
            // The size starts at 0L, so both halves read 0 and the sweep stays at 0 to 0 until the
            // value changes.
            sizeState = mutableStateOf(w2.m_2(0L))
            comp.updateRememberedValue(sizeState)
        }
        val size = sizeState as MutableState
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
        comp.endReplaceGroup()
        val first = j1.u_2(edgeColor)
        ReceiverGroup.start(colorReceiver, "<this>", comp, 273153782)
        val middleColor = if (DarkTheme.isEnabled(comp)) j1.i0_2.c(4280163870L) else j1.i0_2.c(4294967295L)
        comp.endReplaceGroup()
        val middle = j1.u_2(middleColor)
        ReceiverGroup.start(colorReceiver, "<this>", comp, 1068213974)
        // This repeats the first stop's colour choice, so both ends of the gradient match.
        val lastColor = if (DarkTheme.isEnabled(comp)) j1.i0_2.c(4282006074L) else j1.i0_2.c(4292929518L)
        comp.endReplaceGroup()
        val colors = listOf(first, middle, j1.u_2(lastColor))
        val start = bj.a_2.a((startOffsetX.c.value as Number).toFloat(), 0.0f)
        // The gradient spans one x extent right of the offset, and the full y extent taken from
        // the lower 32 bits.
        val end = bj.a_2.a(
            (startOffsetX.c.value as Number).toFloat() + ((size.value as w2.m_2).a shr 32).toInt(),
            ((size.value as w2.m_2).a and 0xffffffffL).toInt().toFloat()
        )
        val background = androidx.compose.foundation.a_2.a(p1, j1.c0_2(colors, start, end))
        val sizeChanged = comp.changed(size)
        var onSizeChanged = comp.rememberedValue()
        // The updater is rebuilt when f reports a change in size or nothing is stored yet.
        if (sizeChanged || onSizeChanged === empty) {
            onSizeChanged = ShimmerSizeUpdater(size)
            comp.updateRememberedValue(onSizeChanged)
        }
        val res = androidx.compose.ui.layout.a_2.b(background, onSizeChanged as Function1<*, *>)
        comp.endReplaceGroup()
        return res
    }
}
