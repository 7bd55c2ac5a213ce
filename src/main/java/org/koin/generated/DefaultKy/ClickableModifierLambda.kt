/*
 * Builds a Modifier inside its own composer group, keyed 134775515. It takes the composer's
 * remembered value, or a fresh one from w4.u_2.b when the slot is empty, and passes it with the
 * base modifier and a BannerClickAction over content and spacer into a_2.d, whose result is
 * returned.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ClickableModifierLambda(
    val content: (Composer, Int) -> Unit,
    val spacer: ELKOfferMedium,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(
        base: Modifier,
        composer: Composer,
        changed: Int,
    ): Modifier {
        startComposedGroup(changed, base, "\$this\$composed", composer, 134775515)
        val composerImpl = composer
        // Reuse the remembered interaction source, create it on first composition
        val eventPresenter =
            composerImpl.rememberedValue().let { if (it === Composer.Empty) w4.u_2.b(composerImpl) else it }
        val modifier = androidx.compose.foundation.a_2.d(
            base,
            eventPresenter as b0.i_2,
            null,
            false,
            BannerClickAction(content, spacer),
            28
        )
        // Closes the group opened by startComposedGroup; every started group must be ended before
        // returning, or the composer's group structure goes out of balance.
        composerImpl.endReplaceGroup()
        return modifier
    }
}
