/*
 * Makes a modifier clickable with no visual indication, routing each click through BoundCallback
 * so the owner and click data reach the optional callback.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

// Click handling without a ripple indication
internal fun Modifier.ClickableModifier(
    onClick: ((UserInfoMiniModel, ClickData) -> Unit)?,
    owner: UserInfoMiniModel,
    item: ClickData
): Modifier = composed {
    // Using composed with remember keeps one interaction source for each use of the modifier
    // across recompositions.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = BoundCallback(onClick, owner, item)
    )
}
