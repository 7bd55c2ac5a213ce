package org.koin.generated.DefaultKy

class ComposeRenderLambda(
    val item: ELKHotKey,
    val modifier: c1.p_2,
    val textShadow: Long,
    val tonePreset: j1.v_2,
    val value: (q0.o_2, Int) -> Unit,
    val factory: Int,
    val changed: Int,
) : (q0.o_2, Int) -> Unit {
    /**
     * The incoming flags are ignored; the captured changed value and factory, with its lowest bit
     * forced on, are passed instead.
     */
    override fun invoke(
        composer: q0.o_2,
        flags: Int,
    ) {
        WidgetRenderer.render(
            item,
            modifier,
            textShadow,
            tonePreset,
            value,
            composer,
            q0.b_2.q(factory or 1),
            changed
        )
    }
}
