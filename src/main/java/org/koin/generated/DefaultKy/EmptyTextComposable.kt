package org.koin.generated.DefaultKy

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.ColumnScope

private class EmptyTextComposable(
    private val text: String,
    private val color: Color
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun ColumnScope.invoke() {
        AsyncImageSupport.DisplayAsyncImage(
            image = text,
            contentDescription = "",
            modifier = androidx.compose.foundation.layout.c_2.c.background(color, RectangleShape)
        )
    }
}
