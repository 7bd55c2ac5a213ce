/*
 * Shows a two-line loading skeleton: a column holding two rounded, shimmering bars of different
 * sizes with a gap between them, all sized from Dimens.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import sid.sdk.ui.utils.extensions.shimmerEffect

@Composable
internal fun ShimmerPlaceholder4(
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // For the first bar, clip comes before shimmerEffect, so whatever shimmerEffect draws is
        // cut to the rounded corners.
        Spacer(
            modifier = Modifier
                .width(Dimens.shimmerFirstLineWidth)
                .height(Dimens.shimmerFirstLineHeight)
                .clip(RoundedCornerShape(Dimens.shimmerCornerRadius))
                .shimmerEffect()
        )
        // The gap reuses the tablet content padding as its height on every device.
        Spacer(modifier = Modifier.height(Dimens.contentPaddingTablet))
        // The second bar has its own width and height but shares the corner radius and shimmer.
        Spacer(
            modifier = Modifier
                .width(Dimens.shimmerSecondLineWidth)
                .height(Dimens.shimmerSecondLineHeight)
                .clip(RoundedCornerShape(Dimens.shimmerCornerRadius))
                .shimmerEffect()
        )
    }
}
