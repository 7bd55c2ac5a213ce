package org.koin.generated.DefaultKy

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

// The SDK's text and divider composables that the screens of this package call (no file of the
// tree holds them): each is one Text in one size, with the colour and alignment its callers hand in.

@Composable
fun TextFooter(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    Text(text = text, modifier = modifier, color = color, fontSize = 12.sp)
}

@Composable
fun TextMuted(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    Text(text = text, modifier = modifier, color = color, fontSize = 14.sp)
}

@Composable
fun TextDisabled(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    Text(text = text, modifier = modifier, color = color, fontSize = 14.sp)
}

@Composable
fun TextWrapped(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
) {
    Text(text = text, modifier = modifier, color = color, fontSize = fontSize, softWrap = true)
}

@Composable
fun ColoredText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    Text(text = text, modifier = modifier, color = color, fontSize = 14.sp)
}

@Composable
fun TextPlaceholder(text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, color = Color.Gray, fontSize = 14.sp)
}

/** A caption; when [clickable], a tap hands its text to [onClick]. */
@Composable
fun TextCaption(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    textColor: Color = Color.Unspecified,
    clickable: Boolean = false,
    onClick: ((String) -> Unit)? = null,
) {
    Text(
        text = text,
        modifier = if (clickable && onClick != null) modifier.clickable { onClick(text) } else modifier,
        color = textColor,
        fontSize = 13.sp,
        textAlign = textAlign,
    )
}

/** A hint line; when [clickable], a tap hands its text to [onClick]. */
@Composable
fun TextHint(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.Gray,
    clickable: Boolean = false,
    onClick: ((String) -> Unit)? = null,
) {
    TextCaption(text, modifier, textAlign, color, clickable, onClick)
}

/** An underlined label that hands its text to [onClick] when tapped. */
@Composable
fun TextLinkLabel(
    label: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle.Default,
    fontSize: TextUnit = TextUnit.Unspecified,
    onClick: (String) -> Unit,
) {
    Text(
        text = label,
        modifier = modifier.clickable { onClick(label) },
        style = textStyle,
        fontSize = fontSize,
        textDecoration = TextDecoration.Underline,
    )
}

@Composable
fun DividerLine(modifier: Modifier = Modifier, color: Color = Color.LightGray) {
    HorizontalDivider(modifier = modifier, color = color)
}

@Composable
fun SpacerComposable(modifier: Modifier = Modifier) {
    Spacer(modifier)
}

@Composable
fun TextPlain(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    Text(text = text, modifier = modifier, color = color, fontSize = 14.sp)
}

/** A subheading on its own background; both colours come packed as Longs, as SubheadingLambda holds them. */
@Composable
fun TextSubheading(title: String, modifier: Modifier = Modifier, color: Long, backgroundColor: Long) {
    Text(
        text = title,
        modifier = modifier.background(Color(backgroundColor.toULong())),
        color = Color(color.toULong()),
        fontSize = 16.sp,
    )
}

/** An error line in the error colour the caller hands in; when [clickable], a tap hands its text to [onClick]. */
@Composable
fun TextError(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.Red,
    clickable: Boolean = false,
    onClick: ((String) -> Unit)? = null,
) {
    TextCaption(text, modifier, textAlign, color, clickable, onClick)
}
