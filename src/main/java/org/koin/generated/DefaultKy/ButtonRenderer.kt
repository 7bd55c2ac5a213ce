package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

/**
 * Restarts [ButtonContent.draw] with the captured arguments on recomposition.
 */
class ButtonRenderer(
    @JvmField val text: String,
    @JvmField val modifier: c1.p_2,
    @JvmField val enabled: Boolean,
    @JvmField val onClick: (Any?) -> Unit,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : Lambda<Unit>(2), (q0.o_2, Int) -> Unit {

    override fun invoke(composer: q0.o_2, changedFlags: Int) {
        // Ignores changedFlags and sets bit 0 on the captured changed; defaults passes through
        // unchanged.
        ButtonContent.draw(text, modifier, enabled, onClick, composer, q0.b_2.q(changed or 1), defaults)
    }
}
