/*
 * Adds a click handler with no visual indication to a given Modifier, and on click passes a stored
 * RowClickTarget to an optional callback.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class ComposedClickModifier2(
    private val onClick: ((RowClickTarget?) -> Unit)?,
    private val interactionSource: RowClickTarget?
) {
    @Composable
    fun invoke(modifier: Modifier): Modifier {
        val source = remember {
            MutableInteractionSource()
        }
        return modifier.clickable(
            interactionSource = source,
            indication = null
        ) {
            // The callback gets the stored RowClickTarget, not the remembered interaction source.
            // A null callback makes the click do nothing.
            onClick?.invoke(interactionSource)
        }
    }
}
