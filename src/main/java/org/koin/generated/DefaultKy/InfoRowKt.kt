/*
 * Draws a clickable row. It has an optional leading image, then a text note that takes the
 * remaining width, then a trailing arrow that shows only when both a click callback and a
 * RowClickTarget are given.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import sid.sdk.auth.R

@Composable
internal fun InfoRow(
    text: String,
    modifier: Modifier = Modifier.fillMaxWidth(),
    color: Color = Color.Black,
    imageUrl: String? = null,
    interactionSource: RowClickTarget? = null,
    onClick: ((RowClickTarget?) -> Unit)? = null
) {
    // composed builds the click modifier inside composition, so the remember in
    // ComposedClickModifier2 works. The click is attached even when onClick is null, and then a
    // tap does nothing.
    val clickModifier = modifier.composed {
        ComposedClickModifier2(
            onClick = onClick,
            interactionSource = interactionSource
        ).invoke(this)
    }
    Row(modifier = clickModifier, verticalAlignment = Alignment.CenterVertically) {
        // With a URL, the image is sized Dimens.rowImageSize by Dimens.rowImageExtent and followed
        // by a Dimens.rowSpacing gap. With no URL, neither is laid out.
        if (imageUrl != null) {
            DisplayAsyncImage(
                imageUrl,
                null,
                Modifier.width(Dimens.rowImageSize).height(Dimens.rowImageExtent),
                contentScale = ContentScale.Inside
            )
            Spacer(Modifier.width(Dimens.rowSpacing))
        }
        // Rows without a click target use the resolved default text color
        val textColor = if (interactionSource == null) resolveColor(Color) else color
        TextNote(text = text, modifier = Modifier.weight(1f), color = textColor, 3)
        if (onClick != null && interactionSource != null) {
            // This branch implies a non-null target, so the text already uses the caller's color.
            // Tinting the arrow with that same color keeps the arrow and the text matched.
            Image(
                painter = painterResource(
                    R.drawable.ic_sid_arrow_right
                ),
                contentDescription = stringResource(
                    R.string.sid_user_info_image_description
                ),
                modifier = Modifier.fillMaxHeight().wrapContentHeight(),
                colorFilter = ColorFilter.tint(color)
            )
        }
    }
}
