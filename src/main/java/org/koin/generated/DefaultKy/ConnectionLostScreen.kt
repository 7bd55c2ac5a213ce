/*
 * Draws a full-screen connection-lost state: a top-aligned column with a message and a retry
 * button, plus an optional back arrow overlaid in the top-start corner. The caller supplies both
 * click handlers and the button colour, while the box background always comes from
 * Color.screenBackground() rather than stableBg.
 */
@file:JvmName("ConnectionLostScreen")

package org.koin.generated.DefaultKy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import sid.sdk.auth.R

@Composable
@JvmName("ConnectionLostContent")
fun ConnectionLostContent(stableBg: Color, onArrowClick: () -> Unit,
  onRetry: () -> Unit, modifier: Modifier = Modifier, showArrow: Boolean = true) {
  Box(
    modifier = modifier
      .background(Color.screenBackground())
      .fillMaxSize(),
    contentAlignment = Alignment.Center
  ) {
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      SIDText(
        text = "Давайте начнём с самого начала?\nВозможно, просто интернет слетел",
        modifier = Modifier.padding(horizontal = Dimens.horizontalPadding)
      )
      Spacer(Modifier.height(Dimens.spacerHeight))
      // stableBg colours only this button, and onRetry is passed straight through, so what
      // retrying does is decided entirely by the caller.
      SIDButton(
        onClick = onRetry,
        modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
        backgroundColor = stableBg
      )
    }

    // Right arrow rotated to point back
    if (showArrow) {
      // Rotating the right-arrow drawable by 180 degrees makes it point left; its top padding
      // reuses Dimens.horizontalPadding rather than a separate value.
      rotatedIcon(
        modifier = Modifier.align(Alignment.TopStart)
          .padding(start = Dimens.arrowStartPadding, top = Dimens.horizontalPadding),
        rotation = 180f,
        iconRes = R.drawable.ic_sid_arrow_right,
        onClick = onArrowClick
      )
    }
  }
}
