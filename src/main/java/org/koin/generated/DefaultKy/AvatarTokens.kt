package org.koin.generated.DefaultKy

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// What avatarImage (AvatarImage.kt) names and no file of the tree holds. Its twin UserAvatar takes
// its size and corners from Dimens and its tint from ConfigColor: the same values here.

object DesignTokens {
    val AvatarSize: Dp get() = Dimens.avatarSize
    val AvatarCornerRadius: Dp get() = Dimens.cornerRadius
    val AvatarIconSize: Dp = 24.dp
    val InitialsColorDark: Color = Color.White
    val InitialsColorLight: Color = Color.Black
}

/** The avatar placeholder's tint. */
val Color.Companion.avatarTint: Color get() = ConfigColor.colorOf(Color)

/** Whether the current Material colour scheme is a dark one (dark background). */
@Composable
fun isDarkColorScheme(): Boolean = MaterialTheme.colorScheme.background.luminance() < 0.5f

/** The initials shown while an avatar has no image: [color] when given, else the scheme's [accent]. */
@Composable
fun AvatarInitials(text: String, modifier: Modifier, color: Color, accent: Color) {
    Text(
        text = text,
        modifier = modifier,
        color = if (color != Color.Unspecified) color else accent,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
    )
}
