/*
 * Turns a modifier into a clickable one that draws no indication, handing the stored action,
 * callback and target to an EmptyOnClick instance as the click handler.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// Body of a composed modifier: clickable without an indication
class ComposedModifierFunction(
    val action: () -> Unit,
    val callback: (Any?, Any?) -> Any?,
    val target: ClickTarget,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // The source is remembered, so the same instance survives recomposition instead of being
        // recreated on each call.
        val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = EmptyOnClick(action, callback, target)
        )
    }
}
