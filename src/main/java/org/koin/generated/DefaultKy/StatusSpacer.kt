package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import sid.sdk.auth.R

/**
 * The arrow at the end of a clickable row (no file of the tree holds it; its callers pass whether
 * the row has an action, the modifier and the row's colour, and a lowered caller shows it takes the
 * row's scope). Draws nothing when [visible] is false.
 */
@Composable
fun RowScope.StatusSpacer(visible: Boolean, modifier: Modifier = Modifier, color: Color = Color.Gray) {
    if (visible) {
        Image(
            painter = painterResource(R.drawable.ic_sid_arrow_right),
            contentDescription = null,
            modifier = modifier.align(Alignment.CenterVertically),
            colorFilter = ColorFilter.tint(color),
        )
    }
}
