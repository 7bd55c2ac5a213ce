package org.koin.generated.DefaultKy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// The SDK's column and button composables that the restart lambdas ComposableInvokerWithInts and
// ButtonRenderer re-run (no file of the tree holds them), in the shape those lambdas hold.

/** A column on the [color] background the caller hands in. */
@Composable
fun ColumnStyle(modifier: Modifier = Modifier, color: Color = Color.Unspecified, content: @Composable ColumnScope.() -> Unit) {
    Column(modifier = modifier.background(color), content = content)
}

/** A button labelled [text]; a tap hands the label to [onClick]. */
@Composable
fun ButtonContent(text: String, modifier: Modifier = Modifier, enabled: Boolean = true, onClick: (Any?) -> Unit) {
    Button(onClick = { onClick(text) }, modifier = modifier, enabled = enabled) {
        Text(text)
    }
}
