package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import sid.sdk.auth.R

// The SDK screens' plain text, button and icon (ConnectionLostContent), in the shapes it calls.

/** A centred message in the theme's primary colour. */
@Composable
fun SIDText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = Color(ColorTokens.primaryDefault(Color).toULong()),
        fontSize = 16.sp,
        textAlign = TextAlign.Center,
    )
}

/** The full-width retry button in the partner's colour. */
@Composable
fun SIDButton(onClick: () -> Unit, modifier: Modifier = Modifier, backgroundColor: Color) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(containerColor = backgroundColor, contentColor = Color.White),
    ) {
        Text(text = stringResource(R.string.sid_elk_error_button))
    }
}

/** A clickable icon turned by rotation degrees (the back arrow is the right arrow turned 180). */
@Composable
fun rotatedIcon(modifier: Modifier = Modifier, rotation: Float, iconRes: Int, onClick: () -> Unit) {
    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = modifier.rotate(rotation).clickable(onClick = onClick),
        colorFilter = ColorFilter.tint(Color(ColorTokens.primaryDefault(Color).toULong())),
    )
}
