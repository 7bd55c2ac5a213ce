package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * A section's loading block: the accent block in [color] inside a box as tall as its tallest child,
 * then the slot pair below it, all in a full-width column inset by [width] on both sides.
 */
@Composable
fun fillBox(
    modifier: Modifier = Modifier,
    width: Dp = Dimens.defaultHorizontalPadding,
    // An omitted color depends on the theme.
    color: Color = if (isDarkTheme()) Color.Black else Color.LightGray,
) {
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = width)) {
        Box(modifier = Modifier.height(IntrinsicSize.Max)) {
            AccentBlock.show(modifier = Modifier.wrapContentHeight(), color = color)
        }
        SlotPair.show(FirstSlot, SecondSlot, Modifier.fillMaxWidth().padding(top = Dimens.sectionTopPadding))
    }
}
