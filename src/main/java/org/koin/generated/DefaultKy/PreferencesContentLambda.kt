/*
 * Supplies column content that shows ErrorTextColumn with the stored preferences, enabled flag and
 * callbacks, and skips that work when Compose allows it.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import sid.sdk.global.models.SIDPreferences
import androidx.compose.foundation.layout.ColumnScope

class PreferencesContentLambda(
    private val preferences: SIDPreferences,
    private val isEnabled: Boolean,
    private val onSelect: (Any?) -> Unit,
    private val onDismiss: () -> Unit,
    private val changed: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, flags: Int) {
        // When flags masked with 0x51 equal 16 and the composer reports skipping, the whole group
        // is skipped and ErrorTextColumn is not called.
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (@Composable { ErrorTextColumn(Modifier, preferences, isEnabled, onSelect, onDismiss) } as (Composer, Int) -> Unit)(composer, 1)
        }
    }
}
