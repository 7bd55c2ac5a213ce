/*
 * Adds a click handler to a modifier with no visual indication. The MutableInteractionSource is
 * kept in the composer's remembered slots, so the same instance survives recompositions.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ComposedModifier2(
    private val content: Function2<*, *, *>,
    private val config: ELKPhoneBlock,
    private val callback: ClickData
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        // This start must be paired with the endReplaceableGroup below, or the composer's group
        // structure breaks.
        composer.startReplaceableGroup(134775515)
        // On first composition this returns Composer.Empty. The new source is then stored so later
        // passes reuse it.
        var interactionSource = composer.rememberedValue()
        if (interactionSource == Composer.Empty) {
            interactionSource = MutableInteractionSource()
            composer.updateRememberedValue(interactionSource)
        }
        val result = modifier.clickable(
            interactionSource = interactionSource as MutableInteractionSource,
            indication = null,
            onClick = ClickHandler(content, config, callback)
        )
        composer.endReplaceableGroup()
        return result
    }
}
