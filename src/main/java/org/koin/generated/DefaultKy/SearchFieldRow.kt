/*
 * Builds a Compose panel with a header row and a body row. The header holds a title and a tappable
 * cross icon. The body holds placeholder text and a size-capped helper overline. Tapping the icon
 * clears nothing by itself: it hands inputState and onClear to onClick, so the caller decides
 * whether and when to clear. All padding and sizes come from Dimens.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import sid.sdk.auth.R

@Composable
internal fun SearchFieldRow(
    backgroundColor: Color,
    title: String,
    onClick: (ELKOfferMedium, () -> Unit) -> Unit,
    inputState: ELKOfferMedium,
    onClear: () -> Unit,
    placeholder: String,
    helperText: String
) {
    val clearIconPainter = painterResource(R.drawable.ic_sid_cross_without_curve)
    // SrcIn keeps the icon's own shape and alpha but paints it entirely in the token color derived
    // from black.
    val clearColorFilter = ColorFilter.tint(
        tokenColor(Color.Black),
        BlendMode.SrcIn
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .padding(
                start = Dimens.contentPaddingStart,
                top = Dimens.contentPaddingVertical,
                end = Dimens.contentPaddingEnd,
                bottom = Dimens.contentPaddingVertical
            )
    ) {
        Row {
            // Weight 1f gives the title all remaining width, which pushes the fixed-width close
            // box to the row's end.
            TextLabel(
                text = title,
                modifier = Modifier.weight(1f)
            )
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .width(Dimens.closeButtonWidth)
                    .composed {
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            onClick(inputState, onClear)
                        }
                    }
            ) {
                // The icon sits at the box's end, so any box width beyond the icon size widens the
                // tap area toward the title.
                Image(
                    painter = clearIconPainter,
                    contentDescription = "",
                    modifier = Modifier
                        .size(Dimens.closeIconSize)
                        .align(Alignment.CenterEnd),
                    colorFilter = clearColorFilter
                )
            }
        }
        Spacer(modifier = Modifier.size(Dimens.headerSpacing))
        // Weight 1f in the Column gives this row the height left after the header and spacer.
        Row(
            modifier = Modifier.weight(1f)
        ) {
            TextBody(
                text = placeholder,
                modifier = Modifier
                    .weight(1f)
                    .padding(top = Dimens.contentSpacing)
            )
            TextOverline(
                helperText,
                "",
                Modifier
                    .sizeIn(maxWidth = Dimens.overlineMaxWidth, maxHeight = Dimens.overlineMaxHeight)
                    .padding(bottom = Dimens.contentSpacing)
            )
        }
    }
}
