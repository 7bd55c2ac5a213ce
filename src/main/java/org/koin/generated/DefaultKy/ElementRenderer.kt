package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import sid.sdk.ui.models.root.ELKCustomElement

/**
 * Restarts [CustomElementContent.draw] with the captured arguments on recomposition.
 */
class ElementRenderer(
    @JvmField val element: ELKCustomElement,
    @JvmField val modifier: c1.p_2,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : Lambda<Unit>(2), (q0.o_2, Int) -> Unit {

    override fun invoke(composer: q0.o_2, changedFlags: Int) {
        // The captured changed is reused with bit 0 set, and the incoming changedFlags is ignored.
        CustomElementContent.draw(element, modifier, composer, q0.b_2.q(changed or 1), defaults)
    }
}
