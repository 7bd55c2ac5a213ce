package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import sid.sdk.ui.models.root.ELKCustomElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class ClickableModifier(
    @JvmField val onClick: ((ELKCustomElement?, ClickData?) -> Unit)?,
    @JvmField val interactionSource: InfoCardLong,
    @JvmField val clickHandler: ClickData,
    @JvmField val indication: MutableState,
) : Lambda<Modifier>(3), (Modifier, Composer, Int) -> Modifier {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // Ordering here matters: start, then the remembered value, then the clickable, then
        // p(false) as the last step before returning.
        ComposedGroup.start(changed, modifier, "\$this\$composed", composer, 134775515)
        val composerImpl = composer
        // The remembered value is created on first composition.
        val remembered = composerImpl.rememberedValue()
        // When K() returns Composer.Empty, a value from w4.u_2.b is used instead; either one must be a
        // b0.i_2 or the cast throws.
        val clickable = androidx.compose.foundation.a_2.d(
            modifier,
            (if (remembered === Composer.Empty) w4.u_2.b(composerImpl) else remembered) as b0.i_2,
            null,
            false,
            ConditionalCallback(onClick, interactionSource, clickHandler, indication),
            28,
        )
        composerImpl.endReplaceGroup()
        return clickable
    }
}
