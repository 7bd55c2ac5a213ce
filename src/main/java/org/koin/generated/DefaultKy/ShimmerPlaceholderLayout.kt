/*
 * Shows a loading skeleton using standard Compose layouts. It has a full-width row with two
 * rounded shimmer bars, a gap of contentSpacing, and then three ShimmerPlaceholder4 items stacked
 * in a column.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import sid.sdk.ui.utils.extensions.shimmerEffect

/**
 * Shows a title row, a spacer and three ShimmerPlaceholder4 rows in a column.
 */
@Composable
fun ShimmerPlaceholderLayout(modifier: Modifier = Modifier) {
    // The caller's modifier applies only to the outer column, and the inner parts size themselves.
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // One shape is shared by both bars so that their corners match.
            val shape = RoundedCornerShape(Dimens.shimmerCornerRadius)
            // The padding comes after the width, so the end padding sits inside shimmerTitleWidth.
            // The clipped shimmer is therefore contentSpacing narrower than that width, and the
            // same amount is left as a gap before the subtitle bar.
            Spacer(
                Modifier.height(Dimens.shimmerTitleHeight).width(Dimens.shimmerTitleWidth)
                    .padding(end = Dimens.contentSpacing).clip(shape).shimmerEffect()
            )
            Spacer(
                Modifier.height(Dimens.shimmerSubtitleHeight).width(Dimens.shimmerSubtitleWidth)
                    .clip(shape).shimmerEffect()
            )
        }
        Spacer(Modifier.height(Dimens.contentSpacing))
        // This inner column has no modifier, so it takes only the width its three placeholders
        // need.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            ShimmerPlaceholder4()
            ShimmerPlaceholder4()
            ShimmerPlaceholder4()
        }
    }
}
