package org.koin.generated.DefaultKy

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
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
    SdkLayoutText(text, modifier, textAlign, color, softWrap, onTextLayout, 16.sp)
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
    SdkLayoutText(text, modifier, textAlign, color, softWrap, onTextLayout, 18.sp)
}

/** One Text with the layout callback, in the size (and weight) each of the texts above gives. */
@Composable
internal fun SdkLayoutText(
    text: String,
    modifier: Modifier,
    textAlign: TextAlign?,
    color: Color,
    softWrap: Boolean,
    onTextLayout: ((TextLayoutResult) -> Unit)?,
    fontSize: TextUnit,
    fontWeight: FontWeight? = null,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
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
