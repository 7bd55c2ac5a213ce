package org.koin.generated.DefaultKy

import androidx.compose.ui.graphics.Color

/**
 * The SDK's placeholder colour for avatars (UserAvatar's default `ConfigColor.colorOf(Color)`; no
 * file of the tree holds it): a neutral grey, under which the avatar icon and initials stay readable.
 */
object ConfigColor {
    fun colorOf(companion: Color.Companion): Color = Color.Gray
}
