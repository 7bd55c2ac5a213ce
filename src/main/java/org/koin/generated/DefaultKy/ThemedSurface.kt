package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ThemedSurface {

    /** A card in [color], rounded by the SDK's elevation size, that shows the loading placeholder row. */
    @Composable
    fun drawThemedSurface(color: Color, modifier: Modifier = Modifier) {
        CardContainer(modifier, color, Dimens.ELEVATION.dp) {
            ShimmerPlaceholder5(this)
        }
    }
}
