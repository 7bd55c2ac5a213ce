package org.koin.generated.DefaultKy

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The SDK's separator line between blocks (no file of the tree holds it), in the shape its callers
// use: ShimmerPlaceholder passes a modifier; the lowered calls (PlaceholderContentLambda,
// ShowScreenAction) pass a thickness, a packed colour and a modifier, all three defaulted.
@Composable
fun SpacerBlock(modifier: Modifier = Modifier, thickness: Dp = 1.dp, color: Color = Color.LightGray) {
    HorizontalDivider(modifier = modifier, thickness = thickness, color = color)
}
