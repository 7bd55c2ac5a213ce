package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import sid.sdk.ui.utils.extensions.shimmerEffect

/**
 * Плейсхолдер состояния загрузки: квадратный блок и строка во всю ширину с эффектом shimmer.
 *
 * @param modifier Модификатор колонки; также применяется к отступу между блоками.
 */
@Composable
fun Shimmer(modifier: Modifier = Modifier) {
  // The width is fixed to shimmerBlockWidth, so the fillMaxWidth line below matches the square's width.
  Column(
    modifier = modifier.width(Dimens.shimmerBlockWidth),
    horizontalAlignment = Alignment.Start
  ) {
    Box(
      Modifier
        .size(Dimens.shimmerBlockWidth)
        .clip(RoundedCornerShape(Dimens.shimmerCornerRadius))
        .shimmerEffect()
    )
    // Carries the caller's modifier chain, so the height is added after whatever the caller
    // passed.
    Box(modifier.height(Dimens.shimmerSpacing))
    // The clip is applied before shimmerEffect, so what the effect draws stays within the rounded
    // corners.
    Box(
      Modifier
        .height(Dimens.shimmerLineHeight)
        .clip(RoundedCornerShape(Dimens.shimmerCornerRadius))
        .shimmerEffect()
        .fillMaxWidth()
    )
  }
}
