package org.koin.generated.DefaultKy

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

// The SDK's body, subtitle and secondary text composables (no file of the tree holds them), in the
// shape their callers use: text, modifier, alignment, colour, a wrap flag and the layout callback
// (PaymentStatusRowKt names it onTextLayout). Like SdkTextStyles.kt: one Text in one size each.

@Composable
fun TextBody(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified,
    softWrap: Boolean = true,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 16.sp,
        textAlign = textAlign,
        softWrap = softWrap,
        onTextLayout = onTextLayout ?: {},
    )
}

@Composable
fun TextSubtitle(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified,
    softWrap: Boolean = true,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 18.sp,
        textAlign = textAlign,
        softWrap = softWrap,
        onTextLayout = onTextLayout ?: {},
    )
}

@Composable
fun TextSecondary(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Gray,
    textAlign: TextAlign? = null,
) {
    Text(text = text, modifier = modifier, color = color, fontSize = 14.sp, textAlign = textAlign)
}
