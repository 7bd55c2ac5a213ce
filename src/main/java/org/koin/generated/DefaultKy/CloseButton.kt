/*
 * Draws a close icon from a drawable resource at a fixed size, tinted and with an accessible
 * description, optionally rotated about its centre.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import sid.sdk.auth.R

@Composable
fun CloseButton(
    id: Int,
    rotation: Float,
) {
    // Rotation is in degrees, so 90f gives a quarter turn; exactly 0f skips the graphicsLayer and
    // leaves the sized modifier as it is.
    Image(
        painter = painterResource(id),
        contentDescription = stringResource(R.string.sid_close_button_desctiption),
        modifier = c_2.k(
            Modifier
                .size(Dimens.closeIconSize)
                .let { if (rotation != 0f) it.graphicsLayer(rotationZ = rotation) else it }
        ),
        colorFilter = ColorFilter.tint(ColorTokens.closeButtonColor(Color)),
    )
}
