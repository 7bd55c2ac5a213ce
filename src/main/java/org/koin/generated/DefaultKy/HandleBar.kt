package org.koin.generated.DefaultKy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The body of PaddedBackgroundBox.drawPaddedBox (a sheet's drag handle): a Spacer of Dimens'
 * handle size with rounded corners, filled with the packed [color]. Kotlin, because the library's
 * size and background modifiers take Dp/Color value classes that Java cannot call.
 */
@Composable
fun HandleBar(modifier: Modifier, color: Long) {
    Spacer(
        modifier.width(Dimens.handleWidth.dp).height(Dimens.handleHeight.dp)
            .clip(RoundedCornerShape(Dimens.handleCornerRadius.dp))
            .background(Color(color.toULong()))
    )
}
