/*
 * Composable that passes its modifier, preferences, width, enabled flag and both callbacks
 * unchanged to ErrorContent, adding no state or layout of its own.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sid.sdk.global.models.SIDPreferences

@Composable
fun PreferencesUpdateAction(
    modifier: Modifier,
    preferences: SIDPreferences,
    width: Float,
    enabled: Boolean,
    onSuspend: ((BackendFailure) -> Unit)?,
    onCallback: (() -> Unit)
) {
    ErrorContent(modifier = modifier, preferences = preferences, width = width, enabled = enabled, onSuspend = onSuspend, onCallback = onCallback)
}
