/*
 * Composed-modifier body that makes the element clickable with no indication and sends each click
 * to a ClickHandler built from clickAction, handler and target.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import interactions.InteractionSources

// androidx.compose.ui.Modifier.composed { ... }
class ComposedModifierFactory2(
    val clickAction: (() -> Unit)?,
    val handler: Function2<*, *, *>,
    val target: ClickContext
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        ComposeGroups.start(changed, modifier, "\$this\$composed", composer, 134775515)
        // Uses the interaction source already stored in this composer slot, or one from
        // InteractionSources.create while the slot is still Composer.Empty.
        val remembered = composer.rememberedValue()
        val result = modifier.clickable(
            (if (remembered == Composer.Empty) InteractionSources.create(composer) else remembered)
                as MutableInteractionSource,
            null,
            onClick = ClickHandler(clickAction, handler, target)
        )
        // Ends the replaceable group, which pairs with the ComposeGroups.start call at the top of
        // invoke.
        composer.endReplaceableGroup()
        return result
    }
}
