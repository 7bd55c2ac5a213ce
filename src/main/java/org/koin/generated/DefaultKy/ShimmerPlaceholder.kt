/*
 * Two shimmer loading placeholders share the name ShimmerPlaceholder. One is a composable lambda
 * value with a ColumnScope receiver that fills its space with a single shimmering Spacer, for
 * slots that take column content. The other is a composable function that lays out, from the top,
 * a gap, a rounded shimmering line, another gap and a SpacerBlock.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import sid.sdk.ui.utils.extensions.shimmerEffect

/** Fills the available space with a shimmering placeholder. */
val ShimmerPlaceholder: @Composable ColumnScope.() -> Unit = {
    Spacer(modifier = Modifier.fillMaxSize().shimmerEffect())
}

/**
 * Shimmer эффект (блики) - для индикации загрузки.
 *
 * Параметры:
 * @param modifier модификатор для кастомизации
 */
@Composable
fun ShimmerPlaceholder(modifier: Modifier = Modifier) {
    // Only the caller's modifier sizes and places this column; every child builds its own Modifier
    // from scratch.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The shimmer line below applies padding before clip and shimmerEffect, so its end padding
        // stays blank and only the inset area is rounded and animated. The same gap then repeats
        // after it.
        Spacer(modifier = Modifier.height(Dimens.shimmerSpacing))
        // Shimmer блок
        Spacer(
            modifier = Modifier
                .height(Dimens.shimmerLineHeight)
                .fillMaxWidth()
                .padding(end = Dimens.shimmerEndPadding)
                .clip(RoundedCornerShape(Dimens.shimmerCornerRadius))
                .shimmerEffect()
        )
        Spacer(modifier = Modifier.height(Dimens.shimmerSpacing))
        // SpacerBlock gets its own start and end insets from Dimens, separate from the shimmer
        // line's end padding.
        SpacerBlock(
            modifier = Modifier.padding(
                start = Dimens.blockStartPadding,
                end = Dimens.blockEndPadding
            ))
    }
}
