package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// The SDK's text composables that the restart lambdas BindingLambda, ComposableTextLambda and
// ConfigurationLambda re-run and ErrorTextContent/InfoRow call (no file of the tree holds them), in
// the shape those callers use. Like SdkTextStyles.kt: one Text each.

/** Emphasised text in the size, weight and letter spacing the caller hands in. */
@Composable
fun TextEmphasis(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight = FontWeight.SemiBold,
    letterSpacing: TextUnit = TextUnit.Unspecified,
) {
    Text(text = text, modifier = modifier, fontSize = fontSize, fontWeight = fontWeight, letterSpacing = letterSpacing)
}

/** A status line; when [clickable], a tap hands the tapped offset (0: the whole line) to [onClick]. */
@Composable
fun TextStatus(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    clickable: Boolean = false,
    onClick: (Int) -> Unit = {},
) {
    Text(
        text = text,
        modifier = if (clickable) modifier.clickable { onClick(0) } else modifier,
        color = color,
        fontSize = 14.sp,
    )
}

/** A small caption cut off after [maxLines] lines. */
@Composable
fun TextSmallCaption(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    fontSize: TextUnit = 12.sp,
    style: TextStyle = TextStyle.Default,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        style = style,
    )
}

/** Upper-case text, as on the SDK's buttons. */
@Composable
fun TextCaps(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) {
    Text(text = text.uppercase(), modifier = modifier, textAlign = textAlign, fontSize = 14.sp)
}

/** A TextUnit from the packed Long that lowered Compose code keeps it in (type bits over the float bits). */
fun packedTextUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF_0000_0000L) {
        0x1_0000_0000L -> value.sp
        0x2_0000_0000L -> value.em
        else -> TextUnit.Unspecified
    }
}
