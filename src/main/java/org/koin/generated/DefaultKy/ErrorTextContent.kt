/*
 * Builds row content that passes buttonError from preferences to TextCaps, or an empty string when
 * preferences or the text is null.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import sid.sdk.global.models.SIDPreferences

fun errorButtonContent(
  preferences: SIDPreferences?
): @Composable RowScope.() -> Unit = {
  val errorButton: String = preferences?.texts?.buttonError ?: ""
  TextCaps(text=errorButton)
}
