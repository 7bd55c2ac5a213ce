/*
 * Holds the arguments of a text link label and, through the composable invoke extension, passes
 * them to TextLinkLabel in declaration order, so an instance can be called like a composable
 * lambda.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

class ComposeContentLambda2(
    val label: String,
    val modifier: Modifier,
    val textStyle: TextStyle,
    val fontSize: TextUnit,
    val onClick: (String) -> Unit
)  {
}

// Re-runs the link label with the captured arguments on recomposition.
@Composable
operator fun ComposeContentLambda2.invoke() {
    TextLinkLabel(
        label,
        modifier,
        textStyle,
        fontSize,
        onClick
    )
}
