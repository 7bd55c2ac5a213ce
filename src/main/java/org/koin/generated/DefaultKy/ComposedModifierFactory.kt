/*
 * Makes an element clickable with no visual indication. Clicks are sent to a HideCrossAction built
 * from the stored dismiss callback, hide callback and element.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

class ComposedModifierFactory(
    private val onDismiss: () -> Unit,
    private val onHide: (Any?, Any?) -> Unit,
    private val hideElement: ELKOfferMedium
) {

    /**
     * Wrapping in composed lets remember keep one interaction source per modified element across
     * recompositions.
     */
    fun Modifier.hideModifier(): Modifier = composed {
        // Clickable without indication, using a remembered interaction source
        clickable(
            interactionSource = remember {
                MutableInteractionSource()
            }, indication = null,
            onClick = HideCrossAction(onDismiss, onHide, hideElement)
        )
    }
}
