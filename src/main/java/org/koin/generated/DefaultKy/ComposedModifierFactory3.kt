/*
 * Acts as a composed-modifier function: it opens a group, adds a click handler with no indication
 * to the incoming modifier, and closes that group with endReplaceableGroup before returning, so
 * group calls stay balanced.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.navigation3.LogMessages

class ComposedModifierFactory3(
    @JvmField val content: Function2<*, *, *>,
    @JvmField val modifier: ELKHotKey,
    @JvmField val options: ClickData
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(p1: Modifier, p2: Composer, p3: Int): Modifier {
        ComposeRuntimeHelper.startComposedGroup(p3, p1, "\$this\$composed", p2, 134775515)
        val remembered = p2.rememberedValue()
        // Composer.Empty means nothing is remembered yet, so LogMessages.buildPayload supplies the
        // interaction source; otherwise the remembered one is reused.
        val result = p1.clickable(
            interactionSource = (if (remembered == Composer.Empty) LogMessages.buildPayload(p2) else remembered) as MutableInteractionSource,
            indication = null,
            onClick = ActionInvokeLambda(content, modifier, options)
        )
        p2.endReplaceableGroup()
        return result
    }
}
