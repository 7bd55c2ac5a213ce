/*
 * Builds a loading-skeleton card as a composable lambda with a ColumnScope receiver that the
 * caller invokes inside its own Column. A full-size Row splits the width by weight. On the left is
 * a padded column with two stacked text placeholders, and on the right is an image placeholder.
 * The caller's modifier and colour go only to the two text blocks. Sizes and corner radii come
 * from Dimens, and block contents come from SkeletonContents.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Skeleton layout: two placeholder lines on the left and an image placeholder on the right.
 */
fun cardSkeletonContent(modifier: Modifier, color: Long): @Composable ColumnScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxSize()) {
        // The weights 1.53 and 1 split the row width. For a 360dp row, the text column gets 360 ×
        // 1.53 / 2.53 ≈ 217.7dp and the image slot gets ≈ 142.3dp before sizeIn applies.
        Row(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .weight(1.53f)
                    .padding(
                        start = Dimens.contentPaddingStart,
                        top = Dimens.contentPaddingVertical,
                        end = Dimens.contentPaddingEnd,
                        bottom = Dimens.contentPaddingVertical
                    )
            ) {
                // Weight 1 makes this inner column take the full height left inside the padded
                // outer column. The 44dp end padding keeps the text lines short of the image.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 44.dp)
                ) {
                    Spacer(modifier = Modifier.height(Dimens.skeletonTopSpacing))
                    // The caller's modifier is chained first, then height and width are added.
                    // Both text blocks reuse the same caller modifier, each with its own height
                    // (20dp and 32dp).
                    SkeletonBlock(
                        modifier = modifier.height(20.dp).fillMaxWidth(),
                        color = color,
                        cornerRadius = Dimens.titleCornerRadius,
                        content = SkeletonContents.title
                    )
                    Spacer(modifier = Modifier.height(Dimens.skeletonLineSpacing))
                    SkeletonBlock(
                        modifier = modifier.height(32.dp).fillMaxWidth(),
                        color = color,
                        cornerRadius = Dimens.subtitleCornerRadius,
                        content = SkeletonContents.subtitle
                    )
                    Spacer(modifier = Modifier.height(Dimens.skeletonLineSpacing))
                }
            }
            // The image block uses a fresh Modifier and passes no colour, so it relies on
            // SkeletonBlock's default colour. Its width is limited by its weight and by sizeIn,
            // with both minimum and maximum width set to Dimens.imageWidth.
            SkeletonBlock(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .sizeIn(
                        minWidth = Dimens.imageWidth,
                        minHeight = Dimens.imageMinHeight,
                        maxWidth = Dimens.imageWidth
                    )
                    .padding(Dimens.contentPaddingVertical),
                cornerRadius = Dimens.imageCornerRadius,
                content = SkeletonContents.image
            )
        }
    }
}
