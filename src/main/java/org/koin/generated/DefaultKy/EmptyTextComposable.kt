/*
 * Keeps a text and a color. When invoked in a column, it draws DisplayAsyncImage with the text as
 * its model and an empty content description, filling the space over a rectangle of that color.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.ColumnScope

private class EmptyTextComposable(
    private val text: String,
    private val color: Color
) {
    @Composable
    operator fun ColumnScope.invoke() {
        DisplayAsyncImage(
            model = text,
            contentDescription = "",
            modifier = Modifier.fillMaxSize().background(color, RectangleShape)
        )
    }
}
