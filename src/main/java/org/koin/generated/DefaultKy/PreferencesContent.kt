/*
 * Composable ErrorFrame, which takes a modifier, preferences, an enabled flag, and click and
 * dismiss callbacks.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sid.sdk.global.models.SIDPreferences

@Composable
fun ErrorFrame(
  modifier: Modifier = Modifier,
  preferences: SIDPreferences,
  enabled: Boolean,
  onClick: (Any?) -> Unit,
  onDismiss: () -> Unit
): Unit {
}
