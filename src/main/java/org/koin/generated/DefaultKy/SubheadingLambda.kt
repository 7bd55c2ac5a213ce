/*
 * Stores the arguments of a TextSubheading call so the composable can later run as a parameterless
 * object that passes them unchanged.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SubheadingLambda(private val title: String, private val modifier: Modifier, private val color: Long, private val backgroundColor: Long) {
    @Composable
    operator fun invoke()  {
        TextSubheading(title = title, modifier = modifier, color = color, backgroundColor = backgroundColor)
    }
}
