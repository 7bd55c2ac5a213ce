/*
 * Draws a browser-style top bar: a row with an optional back button, a title that fills the free
 * width and a close button, plus an optional thin divider underneath. The composable keeps no
 * state of its own: callers pass the click handlers and a title lambda, and the colors follow
 * isDark() on every recomposition.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import sid.sdk.auth.R

/**
 * title is a lambda called during composition, so the text shown follows whatever state it reads;
 * modifier applies only to the outer column.
 */
@Composable
fun BrowserHeader(
    onBack: () -> Unit,
    onClose: () -> Unit,
    title: () -> String,
    showBack: Boolean,
    modifier: Modifier = Modifier,
    showDivider: Boolean = true,
) {
    // Background and icon tint are chosen as one pair per theme, and the back and close images
    // share the same tint.
    val backgroundColor = if (isDark()) Color(0x03FFFFFF) else Color(0xFFFFFFFF)
    val iconColor = if (isDark()) Color(0xFFADADAD) else Color(0xFF939393)

    Column(
        modifier = modifier
            .background(backgroundColor, RectangleShape),
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Without a back button, a Spacer of Dimens.placeholderWidth takes its place, so the
            // title does not shift when showBack changes.
            if (showBack) {
                Box(
                    modifier = Modifier
                        .clickable(onClick = onBack)
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_sid_arrow_left),
                        contentDescription = stringResource(R.string.sid_browser_header_back_button_text),
                        modifier = Modifier.padding(Dimens.iconPadding),
                        colorFilter = ColorFilter.tint(iconColor)
                    )
                }
            } else {
                Spacer(modifier = Modifier.width(Dimens.placeholderWidth))
            }
            // weight(1f) gives the title all the width left after the fixed-size side items, which
            // keeps the close button at the row's end.
            BrowserHeaderTitle(
                title(),
                Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
            )
            Box(
                modifier = Modifier
                    .clickable(onClick = onClose)
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_sid_cross),
                    contentDescription = stringResource(R.string.sid_browser_header_close_button_text),
                    modifier = Modifier.padding(Dimens.iconPadding),
                    colorFilter = ColorFilter.tint(iconColor)
                )
            }
        }
        // The divider is a full-width Spacer of Dimens.dividerHeight with a fixed color that does
        // not change with the theme.
        if (showDivider) {
            Spacer(
                modifier = Modifier
                    .height(Dimens.dividerHeight)
                    .fillMaxWidth()
                    .background(Color(0x14080808), RectangleShape)
            )
        }
    }
}
