/*
 * A stateless singleton column body that draws one loading placeholder row. The row has a
 * shimmering rounded block at its start and a payment item divider at the opposite end. It
 * captures nothing, so the single shared instance serves every place that uses it.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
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

object ShimmerPlaceholder3 : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope): Unit {
        with(p1) {
            // The row has a fixed height, fills the width and is aligned to the column's start.
            // Three sides use shimmerRowPadding and the end uses shimmerRowEndPadding.
            // SpaceBetween moves the block to the start and the divider to the end.
            Row(
                modifier = Modifier
                    .height(Dimens.shimmerRowHeight)
                    .fillMaxWidth()
                    .align(Alignment.Start)
                    .padding(
                        Dimens.shimmerRowPadding,
                        Dimens.shimmerRowPadding,
                        Dimens.shimmerRowEndPadding,
                        Dimens.shimmerRowPadding
                    ),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Spacer is used because the block only needs a size and a drawn effect. Clipping
                // before shimmerEffect keeps the shimmer inside the rounded corners.
                Spacer(
                    modifier = Modifier
                        .width(Dimens.shimmerBlockWidth)
                        .height(Dimens.shimmerBlockHeight)
                        .clip(RoundedCornerShape(Dimens.shimmerCornerRadius))
                        .shimmerEffect()
                )
                PaymentItemDivider(true)
            }
        }
    }
}
