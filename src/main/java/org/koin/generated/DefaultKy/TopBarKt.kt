/*
 * Draws a full-width bar whose background also covers the status bar area, with an optional back
 * icon on the left and a close icon pinned to the right, both tinted for the dark or light theme.
 * It reports its total height to the caller on every composition. canGoBack is a function
 * evaluated during composition, so the back icon shows only when it returns true on that pass.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import sid.sdk.auth.R

@Composable
fun TopBar(
    canGoBack: () -> Boolean,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onHeightChanged: (Dp) -> Unit
) {
    // The status bar top inset comes in pixels and is converted to dp with the current density.
    val statusBarHeight = with(LocalDensity.current) { WindowInsets.statusBars.getTop(this).toDp() }
    // Each icon is sized to iconSize, which makes the icon row exactly this tall.
    val iconSize = Dimens.iconSize
    // Reports the full bar height: status bar plus the icon row
    onHeightChanged(statusBarHeight + iconSize)

    Column(modifier.fillMaxWidth().background(Color(if (isDarkTheme()) 0xFF121212 else 0xFFF5F5F5))) {
        // Reserves the status bar area, so the icons sit below it while the background still fills
        // it.
        Spacer(Modifier.height(statusBarHeight).fillMaxWidth())
        Row(Modifier.fillMaxWidth()) {
            val iconColor = Color(if (isDarkTheme()) 0xFFFFFFFF else 0xFF000000)
            // Keyed on iconColor, so the tint filter is rebuilt only when the theme color changes.
            val colorFilter by remember(iconColor) { mutableStateOf(ColorFilter.tint(iconColor)) }
            if (canGoBack()) {
                Image(
                    painterResource(R.drawable.ic_sid_arrow_big),
                    "Вернуться назад",
                    Modifier.size(iconSize).clickable(onClick = onBack),
                    contentScale = ContentScale.Inside,
                    colorFilter = colorFilter
                )
            }
            // The weighted spacer keeps the close icon at the right edge whether or not the back
            // icon is shown.
            Spacer(Modifier.weight(1f))
            Image(
                painterResource(R.drawable.ic_sid_cross_without_curve),
                "Закрыть браузер",
                Modifier.size(iconSize).clickable(onClick = onClose),
                contentScale = ContentScale.Inside,
                colorFilter = colorFilter
            )
        }
    }
}
