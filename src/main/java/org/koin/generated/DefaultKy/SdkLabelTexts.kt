package org.koin.generated.DefaultKy

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

// More of the SDK's text composables (no file of the tree holds them), in the shapes their callers
// and restart lambdas use, like SdkBodyTexts.kt: one Text in one size each.

/** A title label (SearchFieldRow's header, LearnMoreContent's title). */
@Composable
fun TextLabel(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified,
    softWrap: Boolean = true,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) {
    SdkLayoutText(text, modifier, textAlign, color, softWrap, onTextLayout, 20.sp, FontWeight.Medium)
}

/** A warning line under a field (TextFieldContent re-runs it). */
@Composable
fun TextWarning(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.Red,
    softWrap: Boolean = true,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) {
    SdkLayoutText(text, modifier, textAlign, color, softWrap, onTextLayout, 13.sp)
}

/** A short status chip text (the payment rows' status). */
@Composable
fun TextChip(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 12.sp,
        textAlign = textAlign,
        maxLines = 1,
        onTextLayout = onTextLayout,
    )
}

/** An overline (small helper text); [description] is read out instead of the text when not empty. */
@Composable
fun TextOverline(text: String, description: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = if (description.isNotEmpty()) modifier.semantics { contentDescription = description } else modifier,
        fontSize = 11.sp,
    )
}

/** A centred header in the colour the caller hands in. */
@Composable
fun TextCenteredHeader(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
    )
}

/** The SDK's colour token for [color]: the theme's palette is not in the tree, so the colour stands as given. */
@Composable
fun tokenColor(color: Color): Color = color

/** BrowserHeader's title: one line, cut with an ellipsis, centred in the width it is given. */
@Composable
fun BrowserHeaderTitle(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/** A helper line under a widget (WidgetRenderAction re-runs it). */
@Composable
fun TextHelper(text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, color = Color.Gray, fontSize = 12.sp)
}
