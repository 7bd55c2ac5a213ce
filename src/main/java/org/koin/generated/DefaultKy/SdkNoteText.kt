package org.koin.generated.DefaultKy

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

// The SDK's note text and default text colour that InfoRow (InfoRowKt.kt) names and no file of the
// tree holds: one Text, cut off after [maxLines], like the other SDK texts (SdkTextStyles.kt).

@Composable
fun TextNote(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, maxLines: Int = Int.MAX_VALUE) {
    Text(text = text, modifier = modifier, color = color, fontSize = 14.sp, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
}

/** The default text colour: unspecified, so the Text takes the theme's content colour. */
fun resolveColor(companion: Color.Companion): Color = Color.Unspecified

