/*
 * Draws one info row: an optional fixed-size label, then up to three lines of text filling the
 * remaining width, then an arrow for enabled rows that can be clicked. Clicks go through
 * InfoRowClick, built from onClick and action and attached to the row's modifier.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import sid.sdk.auth.R

@Composable
fun InfoRow(
  text: String,
  modifier: Modifier = Modifier,
  color: Color = j1.u_2.c,
  label: String? = null,
  enabled: Boolean = true,
  action: InfoRowAction? = null,
  onClick: ((InfoRowAction) -> Unit)? = null,
) {
  // The color argument reaches the text only when an action is set; otherwise a token color is
  // used.
  val typeColor = if (action != null) {
    color
  } else {
    ColorTokens.colorOf(j1.u_2.b)
  }
  // The click wrapper is attached whatever onClick, action and enabled are; enabled is only used
  // to decide whether the arrow shows.
  Row(
    modifier = tb.b_2.e(androidx.compose.foundation.layout.a_2.m(modifier), InfoRowClick(onClick, action)),
    verticalAlignment = c1.c_2.k,
    horizontalArrangement = d0.i_2.a
  ) {
    // The label has a fixed width and height and is followed by a spacer, so in every labelled row
    // the text starts at the same offset.
    if (label != null) {
      LabelText(
        label,
        null,
        androidx.compose.foundation.layout.c_2.b(
          androidx.compose.foundation.layout.c_2.h(Modifier, UiTokens.labelWidth),
          UiTokens.labelHeight
        ),
        fontWeight = z1.i_2.e
      )
      Spacer(androidx.compose.foundation.layout.c_2.e(Modifier, UiTokens.labelSpacing))
    }
    // Weight 1f gives the text all the width left between the label and the arrow, so long text
    // wraps instead of pushing the arrow out.
    TextSmallCaption(
      text = text,
      color = typeColor,
      modifier = Modifier.weight(1f),
      maxLines = 3,
      style = UiTokens.rowTextStyle
    )
    // the arrow is only shown for enabled rows that can be clicked
    if (onClick != null && action != null && enabled) {
      Image(
        modifier = androidx.compose.foundation.layout.c_2.e(Modifier, UiTokens.iconSize),
        painter = painterResource(R.drawable.ic_sid_arrow_right),
        contentDescription = stringResource(R.string.sid_user_info_image_description),
        colorFilter = ColorFilter.tint(color)
      )
    }
  }
}
