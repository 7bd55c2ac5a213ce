package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import sid.sdk.ui.models.root.ELKCustomElement

class ClickableModifier(
    @JvmField val onClick: ((ELKCustomElement?, ClickData?) -> Unit)?,
    @JvmField val interactionSource: InfoCardLong,
    @JvmField val clickHandler: ClickData,
    @JvmField val indication: q0.e1_2,
) : Lambda<c1.p_2>(3), (c1.p_2, q0.o_2, Int) -> c1.p_2 {

    override fun invoke(modifier: c1.p_2, composer: q0.o_2, changed: Int): c1.p_2 {
        // Ordering here matters: start, then the remembered value, then the clickable, then
        // p(false) as the last step before returning.
        ComposedGroup.start(changed, modifier, "\$this\$composed", composer, 134775515)
        val composerImpl = composer as q0.t_2
        // The remembered value is created on first composition.
        val remembered = composerImpl.K()
        // When K() returns q0.n_2.a, a value from w4.u_2.b is used instead; either one must be a
        // b0.i_2 or the cast throws.
        val clickable = androidx.compose.foundation.a_2.d(
            modifier,
            (if (remembered === q0.n_2.a) w4.u_2.b(composerImpl) else remembered) as b0.i_2,
            null,
            false,
            ConditionalCallback(onClick, interactionSource, clickHandler, indication),
            28,
        )
        composerImpl.p(false)
        return clickable
    }
}
