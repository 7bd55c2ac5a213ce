package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import sid.sdk.global.models.SIDPreferences

// The texts and the frame content of the ELK error screens (ErrorScreenKt, ErrorCardComposable)
// that no file of the tree holds.

/** An error screen's title. */
@Composable
fun TextNumeric(
    texts: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Center,
    color: Color = Color.Unspecified,
) {
    Text(text = texts, modifier = modifier.fillMaxWidth(), color = color, fontSize = 20.sp, fontWeight = FontWeight.Bold, textAlign = textAlign)
}

/**
 * An error screen's description. When its layout overflows its space it reports true through
 * [onOnSize]; the screens then show it again with its line breaks joined
 * (TextNormalizer.normalizeText). Only an overflow is reported, so the joined text stays.
 */
@Composable
fun TextCaps(
    content: String,
    textAlign: TextAlign,
    onOnSize: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
) {
    Text(
        text = content,
        modifier = modifier.fillMaxWidth(),
        color = color,
        fontSize = 14.sp,
        textAlign = textAlign,
        onTextLayout = { if (it.hasVisualOverflow) onOnSize(true) },
    )
}

/** The error frame's content (ErrorFrame): the error texts over the retry button. */
@Composable
fun EndlessFrame(
    preferences: SIDPreferences?,
    isBottomSheet: Boolean,
    onBottomSheet: (Boolean) -> Unit,
    onClick: () -> Unit,
) {
    ErrorTextColumn(
        preferences = preferences,
        isBottomSheet = isBottomSheet,
        onBottomSheet = onBottomSheet,
        onClick = onClick
    )
}
