/*
 * Factory for a composed modifier that adds click handling to a base modifier, inside a
 * replaceable group. It does not show press indication. Clicks run callback with the bound item
 * and model through CallbackInvoker.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier

class ClickableModifierFactory(
  private val callback: ((ActionPayload, ElementModel) -> Unit)?,
  private val item: ActionPayload,
  private val model: ElementModel
) : (Modifier, Composer, Int)-> Modifier {
  override fun invoke(baseModifier: Modifier, composer: Composer, changed: Int): Modifier {
    composer.startReplaceableGroup(134775515)
    // Кликабельность без индикации нажатия
    val interactionSource = composer.cache(false) { MutableInteractionSource() }
    val modifier = baseModifier.clickable(interactionSource = interactionSource, indication = null, onClick = CallbackInvoker(callback, item, model))
    // The group is closed before returning so that start and end calls stay balanced in the
    // composer.
    composer.endReplaceableGroup()
    return modifier
  }
}
