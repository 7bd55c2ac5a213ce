/*
 * Draws a square avatar with rounded corners by stacking a themed backdrop, a placeholder and the
 * remote image loaded from the URL. A remembered flag links the layers. The async loader sets it
 * in its success callback, which recomposes the box and removes the placeholder, so only the
 * backdrop stays behind the image. While the flag is unset, the placeholder is the fallback text
 * if one was given, or else a tinted default avatar icon.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import sid.sdk.auth.R

@Composable
fun UserAvatar(
    url: String,
    modifier: Modifier = Modifier,
    size: Dp = Dimens.avatarSize,
    contentDescription: String? = null,
    cornerRadius: Dp = Dimens.cornerRadius,
    contentScale: ContentScale = ContentScale.Crop,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
    placeholderColor: Color = ConfigColor.colorOf(Color),
    fallbackText: String? = null
) {
    // DisplayAsyncImage sets this through onSuccess. It starts false, so a placeholder shows until
    // the image has loaded.
    var isLoading by remember { mutableStateOf(false) }
    // Size and clip are chained after the caller's modifier, so the backdrop, the placeholder and
    // the image are all cut to the same rounded square.
    Box(
        modifier = modifier.width(size).height(size).clip(RoundedCornerShape(cornerRadius))
    ) {
        // Theme-dependent backdrop under the tinted placeholder layer
        Box(
            Modifier.fillMaxSize()
                .background(Color(if (isDarkTheme()) 0xFF333333 else 0xFFFFFFFF))
                .background(placeholderColor.copy(alpha = 0.2f))
        )
        // Both branches need the flag to be unset, so neither placeholder is drawn once loading
        // succeeds, and non-null fallback text takes priority over the icon.
        when {
            fallbackText != null && !isLoading -> {
                TextFooter(fallbackText, Modifier.align(Alignment.Center), placeholderColor)
            }

            fallbackText == null && !isLoading -> {
                Image(
                    painter = painterResource(R.drawable.ic_sid_user_avatar),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().padding(3.dp).align(Alignment.Center),
                    colorFilter = ColorFilter.tint(placeholderColor)
                )
            }
        }
        // It is declared last so it paints above the backdrop and the placeholder. contentScale,
        // alpha and colorFilter apply only to this image, not to the placeholder layers.
        DisplayAsyncImage(
            model = url,
            contentDescription = contentDescription,
            modifier = Modifier.width(size).height(size),
            onSuccess = { isLoading = true },
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter
        )
    }
}
