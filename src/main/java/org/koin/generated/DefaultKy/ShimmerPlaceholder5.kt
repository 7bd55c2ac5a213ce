/*
 * Draws a shimmering loading placeholder row: a circular icon, a fixed spacer, then a column
 * holding a title bar and a subtitle bar. Every size, spacing and corner radius comes from the
 * placeholder values in Dimens.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import sid.sdk.ui.utils.extensions.shimmerEffect

internal object ShimmerPlaceholder5 {
    @Composable operator fun invoke(scope: ColumnScope) {
        Row(modifier = Modifier.padding(Dimens.placeholderPadding), verticalAlignment = Alignment.CenterVertically) {
            // clip precedes shimmerEffect, so whatever the effect draws stays inside the circle.
            Box(modifier = Modifier
                .size(Dimens.placeholderIconSize)
                .clip(CircleShape)
                .shimmerEffect())
            // Empty box used only as a fixed gap between the icon and the text bars.
            Box(modifier = Modifier
                .size(Dimens.placeholderSpacing))
            // weight(1f) gives the column all the row width left after the icon and the spacer.
            Column(modifier = Modifier.weight(1f)) {
                Box(modifier = Modifier
                    .width(Dimens.placeholderTitleWidth)
                    .height(Dimens.placeholderTitleHeight)
                    .clip(RoundedCornerShape(Dimens.placeholderCornerRadius))
                    .shimmerEffect())
                // The top padding puts the line spacing between the title and subtitle bars; clip
                // again precedes the effect so the bar gets rounded corners.
                Box(modifier = Modifier
                    .padding(top = Dimens.placeholderLineSpacing)
                    .width(Dimens.placeholderSubtitleWidth)
                    .height(Dimens.placeholderSubtitleHeight)
                    .clip(RoundedCornerShape(Dimens.placeholderCornerRadius))
                    .shimmerEffect())
            }
        }
    }
}
