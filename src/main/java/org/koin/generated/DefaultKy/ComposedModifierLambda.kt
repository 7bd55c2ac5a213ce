/*
 * Builds a clickable modifier inside a replace group, keeping the interaction source in the
 * composer's slot across recompositions and wrapping the stored content callback as the click
 * action, with no indication passed.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier

class ComposedModifierLambda(
    private val content: () -> Unit,
) : (Modifier, Composer, Int) -> Modifier {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceGroup(134775515)
        // Reuses the remembered interaction source and only creates a new one when the slot is
        // empty.
        val holder = composer.cache(false) { MutableInteractionSource() }
        val target = UnitActionWrapper(content)

        val result = modifier.clickable(
            holder,
            null,
            onClick = target,
        )
        // Closes the group opened above; the start and end calls must pair before the result is
        // returned.
        composer.endReplaceGroup()
        return result
    }
}
