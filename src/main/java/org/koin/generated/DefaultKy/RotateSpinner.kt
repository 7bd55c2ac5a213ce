package org.koin.generated.DefaultKy

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import sid.sdk.auth.R

/**
 * The SDK's loading spinner (RotateSpinnerKt's RotateSpinner as a composable): its spinner icon,
 * tinted with [color], turning from 0 to 360 degrees once per [durationMillis], over and over.
 */
@Composable
fun RotateSpinner(modifier: Modifier = Modifier, color: Color, durationMillis: Int = 1000) {
    val rotation = rememberInfiniteTransition("RotateSpinnerTransition").animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(durationMillis, easing = LinearEasing), RepeatMode.Restart),
        label = stringResource(R.string.sid_rotate_spinner_label_animation),
    )
    // The size is set on the modifier before the rotation layer is added to it.
    Image(
        painter = painterResource(R.drawable.ic_sid_spinner),
        contentDescription = stringResource(R.string.sid_rotate_spinner_default_description),
        modifier = modifier.size(Dp(Dimens.spinnerSize)).graphicsLayer { rotationZ = rotation.value },
        colorFilter = ColorFilter.tint(color),
    )
}
