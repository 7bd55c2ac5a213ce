/*
 * Captures the arguments of a render call so the composable can be invoked later as a
 * parameterless object that passes every stored value through unchanged.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ElementLambda(private val callback: () -> Unit, private val modifier: Modifier, private val color: Long, private val alpha: Float, private val label: String, private val fontColor: Long) {
    @Composable
    operator fun invoke()  {
        render(callback = callback, modifier = modifier, color = color, alpha = alpha, label = label, fontColor = fontColor)
    }
}
