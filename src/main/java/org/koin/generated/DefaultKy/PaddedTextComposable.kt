package org.koin.generated.DefaultKy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

@Composable
fun PaddedTextComposable(
    backgroundColor: Color, 
    text: String, 
    textColor: Color
) {
    // The background box is declared first so the caption draws over it. matchParentSize sizes it
    // to the outer Box's bounds.
    Box {
        Box(modifier = Modifier.matchParentSize().background(backgroundColor, RectangleShape))
        TextCaption(
            text = text, 
            modifier = Modifier.padding(Dimens.captionPadding), 
            textColor = textColor
        )
    }
}
