/*
 * Draws a square avatar clipped to rounded corners by stacking three layers: a solid background, a
 * placeholder, and the remote image. The background puts a theme-dependent opaque color under a
 * translucent tint. Until the async image reports success, a default user icon or initials text
 * sits in the center. isLoaded is remembered, so once set to true it stays true for as long as
 * this composable stays in composition.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import sid.sdk.auth.R

@Composable
fun avatarImage(
    url: String,
    modifier: Modifier = Modifier,

    size: Dp = DesignTokens.AvatarSize,

    contentDescription: String? = null,

    cornerRadius: Dp = DesignTokens.AvatarCornerRadius,

    contentScale: ContentScale = ContentScale.Crop,

    alpha: Float = 1.0f,

    colorFilter: ColorFilter? = null,

    tint: Color = Color.avatarTint,

    backgroundColor: Color? = null,

    contentColor: Color? = null,

    placeholderText: String? = null
) {
    // Set once the remote image has loaded; hides the placeholder icon or text
    val isLoaded = remember { mutableStateOf(false) }

    // Width and height are both set to size, so the clip gives a square. The children draw in
    // order, which puts the async image above the placeholder.
    Box(
        modifier = modifier
            .width(size)
            .height(size)
            .clip(RoundedCornerShape(cornerRadius))
    ) {
        // Without backgroundColor, the tint is used at 20% alpha. An opaque tint becomes alpha
        // 0.2, so the base color shows through.
        val background = backgroundColor ?: tint.copy(alpha = 0.2f)
        // An opaque base is drawn first so the translucent layer blends over a fixed color instead
        // of whatever lies behind the avatar.
        val baseColor = Color(if (isDarkTheme()) 0xFF333333 else 0xFFFFFFFF)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(baseColor, RectangleShape)
                .background(background, RectangleShape)
        )

        // The two branches exclude each other: the icon shows only when there is no placeholder
        // text, and neither shows after loading.
        if (placeholderText == null && !isLoaded.value) {
            // SrcIn keeps the icon's shape but fills it with contentColor, or tint when
            // contentColor is null.
            Image(
                painter = painterResource(R.drawable.ic_sid_user_avatar),
                contentDescription = null,
                modifier = Modifier.size(DesignTokens.AvatarIconSize).align(Alignment.Center),
                colorFilter = BlendModeColorFilter(contentColor ?: tint, BlendMode.SrcIn)
            )
        } else if (placeholderText != null && !isLoaded.value) {
            // This accent follows isDarkColorScheme, not the isDarkTheme check used for the base
            // color.
            val accent = if (isDarkColorScheme()) DesignTokens.InitialsColorDark else DesignTokens.InitialsColorLight
            AvatarInitials(
                placeholderText,
                Modifier.align(Alignment.Center),
                contentColor ?: tint,
                accent
            )
        }

        // The image is always composed, even while the placeholder shows. Its onSuccess sets
        // isLoaded, and the recomposition that follows removes the placeholder.
        DisplayAsyncImage(
            url,
            contentDescription,
            Modifier.width(size).height(size),
            onSuccess = { isLoaded.value = true },
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter
        )
    }
}
