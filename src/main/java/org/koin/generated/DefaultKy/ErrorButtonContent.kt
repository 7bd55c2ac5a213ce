package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import sid.sdk.global.models.SIDPreferences

/** The error screens' button label: the partner's retry text, in the colour for text on the theme colour. */
@Composable
fun ErrorButtonContent(preferences: SIDPreferences?) {
    // Missing preferences, texts or buttonError render an empty label.
    val text = preferences?.texts?.buttonError.orEmpty()
    TextWrapped(text, color = Color(ColorTokens.resolve(Color).toULong()))
}
