/*
 * Renders the buttonError text from the given preferences inside a row through TextWrapped,
 * falling back to an empty string when the preferences or their texts are null.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import sid.sdk.global.models.SIDPreferences
import androidx.compose.foundation.layout.RowScope

class ButtonErrorLambda(private val preferences: SIDPreferences?) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, flags: Int) {
        val buttonError = preferences?.texts?.buttonError ?: ""
        (@Composable { TextWrapped(buttonError) } as (Composer, Int) -> Unit)(composer, 1)
    }
}
